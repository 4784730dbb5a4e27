/*
 * Options record that Expo fills in for recording an audio stream to a file: a target uri or
 * directory, and a format defaulting to WAV. Its introspection data comes from a separate object.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.AudioStreamFileRecordingOptionsIntrospection
import unnamed.Introspectable
import unnamed.IntrospectionData

class AudioStreamFileRecordingOptions : Record, Introspectable {
  @Field
  var uri: URL? = null

  @Field
  var directory: RecordingDirectory? = null

  @Field
  var format: AudioStreamFileFormat = AudioStreamFileFormat.WAV

  override fun getIntrospectionData(): IntrospectionData = AudioStreamFileRecordingOptionsIntrospection
}
