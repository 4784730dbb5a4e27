package unnamed

// Stand-in for a holder of a flow: asFlow gives a flow of the values it holds.
class FlowHolder(private vararg val values: Any?) {
    fun asFlow(): DataFlow = DataFlow { collector, continuation -> ChannelFlows.emitAll(collector, ProducedValues(*values).produceIn(ContextScope(continuation.context)), true, continuation) }
}
