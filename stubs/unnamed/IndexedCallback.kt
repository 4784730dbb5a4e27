package unnamed

/** Stand-in for UI toolkit collector lambdas; 14 hands each value to a ShapePath. */
class IndexedCallback(private val index: Int, private val path: ShapePath) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        path.onPath(value)
        return Unit
    }
}
