package unnamed

/** Stand-in for Compose's snapshotFlow: a flow of what read returns, re-read after each state change. */
object FlowBuilders {
    @JvmStatic
    fun fromState(read: () -> Any?): DataFlow = object : DataFlow {
        override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
            MutableDataFlow.onChanges(read, collector, continuation)
    }
}
