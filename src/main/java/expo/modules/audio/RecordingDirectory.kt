package expo.modules.audio

import expo.modules.kotlin.types.Enumerable

/**
 * App directory a recording file goes to when no uri is given; value crosses the JavaScript boundary.
 */
enum class RecordingDirectory(val value: String) : Enumerable {
  CACHE("cache"),
  DOCUMENT("document")
}
