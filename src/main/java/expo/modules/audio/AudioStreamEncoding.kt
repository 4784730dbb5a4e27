package expo.modules.audio

import expo.modules.kotlin.types.Enumerable

/**
 * Sample encoding of a recorded stream; value is the string used across the JavaScript boundary.
 */
enum class AudioStreamEncoding(val value: String) : Enumerable {
  INT16("int16"),
  FLOAT32("float32")
}
