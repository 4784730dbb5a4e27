/*
 * Record returned when a stream-to-file recording starts, carrying only the file's uri, which
 * stays null unless set. Its introspection data comes from a separate object.
 */
package expo.modules.audio

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import java.net.URL
import unnamed.AudioStreamFileRecordingStartResultIntrospection
import unnamed.Introspectable
import unnamed.IntrospectionData

class AudioStreamFileRecordingStartResult : Record, Introspectable {
  @Field
  var uri: URL? = null

  override fun getIntrospectionData(): IntrospectionData = AudioStreamFileRecordingStartResultIntrospection
}
