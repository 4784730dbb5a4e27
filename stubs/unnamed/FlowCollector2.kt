package unnamed

/** Stand-in for kotlinx.coroutines.flow.FlowCollector: emit returns Unit or COROUTINE_SUSPENDED. */
interface FlowCollector2 {
    fun emit(value: Any?, continuation: CoroutineContinuation): Any?
}
