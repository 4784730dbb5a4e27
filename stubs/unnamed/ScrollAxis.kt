package unnamed

/** Stand-in for the UI toolkit's Orientation of a scrollable. */
enum class ScrollAxis { Vertical, Horizontal }
