package unnamed

/** Stand-in for a UI toolkit flow over a channel's values: emits the values it holds, then ends. */
class ChannelSource(private val values: List<Any?>) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        Emission.of(values, collector, continuation)
}
