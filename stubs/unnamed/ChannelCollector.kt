package unnamed

/** Stand-in for a channel flow's buffered values: emitAll hands them all to a collector. */
class ChannelCollector(private val values: List<Any?>) {
    fun emitAll(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        Emission.of(values, collector, continuation)
}
