package unnamed

/** Stand-in for the UI toolkit's scrollable node: keeps its scroll position along its axis. */
class ScrollableNode(@JvmField val orientation: ScrollAxis, private val reversed: Boolean) {
    var position = 0f
        private set

    fun isReversed(): Boolean = reversed

    companion object {
        /** Scrolls node by amount pixels. */
        @JvmStatic
        fun scrollBy(node: ScrollableNode, amount: Float, continuation: CoroutineContinuation): Any? {
            node.position += amount
            return Unit
        }
    }
}
