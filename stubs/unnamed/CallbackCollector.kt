package unnamed

/** Stand-in for a UI toolkit collector lambda handing each value to a ResultCallback. */
class CallbackCollector(private val callback: ResultCallback) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        callback.onResult(value)
        return Unit
    }
}
