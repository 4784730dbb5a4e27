/*
 * Output formats for streamed audio files; the extension is the value string.
 */
package expo.modules.audio

import expo.modules.kotlin.types.Enumerable

enum class AudioStreamFileFormat(val value: String) : Enumerable {
  WAV("wav"),
  PCM("pcm");

  val fileExtension: String
    get() = value
}
