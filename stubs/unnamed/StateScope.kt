package unnamed

/** Stand-in for the UI toolkit's ScrollScope: scrolls the state it belongs to. */
class StateScope {
    var position = 0f
        private set

    fun scrollBy(pixels: Float): Float {
        position += pixels
        return pixels
    }
}
