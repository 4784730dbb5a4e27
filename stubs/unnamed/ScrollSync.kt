package unnamed

/** Stand-in for a UI toolkit scroll sync: scrolls a scope to its target position. */
class ScrollSync(private val target: Float) {
    companion object {
        @JvmStatic
        fun run(sync: ScrollSync, scope: StateScope, continuation: CoroutineContinuation): Any? {
            scope.scrollBy(sync.target - scope.position)
            return Unit
        }
    }
}
