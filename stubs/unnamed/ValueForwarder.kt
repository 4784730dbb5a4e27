package unnamed

/** Stand-in for a UI toolkit collector lambda forwarding each value to a callback. */
class ValueForwarder(private val index: Int, private val callback: Function1<*, *>) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(value)
        return Unit
    }
}
