/*
 * Record returned for a finished stream-to-file recording, carrying the file location together
 * with the audio's length, size and format. Numbers stay zero and encoding FLOAT32 until they are
 * filled in.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.AudioStreamFileRecordingResultIntrospection
import unnamed.Introspectable
import unnamed.IntrospectionData

class AudioStreamFileRecordingResult : Record, Introspectable {
  @Field
  var uri: URL? = null

  @Field
  var duration: Double = 0.0

  @Field
  var size: Long = 0

  @Field
  var channels: Int = 0

  @Field
  var sampleRate: Int = 0

  @Field
  var encoding: AudioStreamEncoding = AudioStreamEncoding.FLOAT32

  override fun getIntrospectionData(): IntrospectionData = AudioStreamFileRecordingResultIntrospection
}
