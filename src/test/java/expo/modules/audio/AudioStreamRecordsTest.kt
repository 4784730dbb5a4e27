/*
 * Checks the record converter on the audio stream records: filling options from a JavaScript-style
 * map with defaults, writing a result back to a map, and the exceptions for a null, a mistyped and
 * an unknown value.
 */
package expo.modules.audio

import expo.modules.kotlin.records.RecordTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.ExpoModuleException

class AudioStreamRecordsTest {
  private fun options(map: Map<String, Any?>) = RecordTypeConverter.convert(AudioStreamFileRecordingOptions::class.java, map)

  @Test
  fun recordsFillFromJsMapAndReadBack() {
    val options = options(mapOf("uri" to "file:/tmp/a.pcm", "directory" to "cache", "format" to "pcm"))
    assertEquals("file:/tmp/a.pcm", options.uri.toString())
    assertEquals(RecordingDirectory.CACHE, options.directory)
    assertEquals(AudioStreamFileFormat.PCM, options.format)
    // An empty map leaves format at its WAV default.
    assertEquals(AudioStreamFileFormat.WAV, options(emptyMap()).format)

    // Numbers arrive as Double, as from JavaScript; toMap gives size as Long and channels as Int,
    // and fills unset fields with their defaults.
    val result = RecordTypeConverter.convert(AudioStreamFileRecordingResult::class.java, mapOf("duration" to 1.5, "size" to 2048.0, "channels" to 1.0))
    assertEquals(
      mapOf("uri" to null, "duration" to 1.5, "size" to 2048L, "channels" to 1, "sampleRate" to 0, "encoding" to "float32"),
      RecordTypeConverter.toMap(result))
    assertEquals(mapOf("uri" to null), RecordTypeConverter.toMap(AudioStreamFileRecordingStartResult()))
  }

  @Test
  fun conversionRejectsNullMismatchAndUnknownValue() {
    assertEquals("Cannot assigned null to not nullable type.",
      assertThrows(ExpoModuleException::class.java) { options(mapOf("format" to null)) }.message)
    assertEquals("Argument type 'String' is not compatible with expected type 'Integer'.",
      assertThrows(ExpoModuleException::class.java) {
        RecordTypeConverter.convert(AudioStreamFileRecordingResult::class.java, mapOf("channels" to "two"))
      }.message)
    // mp3 is not a format value, so conversion throws.
    assertThrows(ExpoModuleException::class.java) { options(mapOf("format" to "mp3")) }
  }
}
