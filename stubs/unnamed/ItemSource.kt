package unnamed

/** Stand-in for a UI toolkit flow of list items: emits the items it holds, then ends. */
class ItemSource(private val items: List<Any?>) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        Emission.of(items, collector, continuation)
}
