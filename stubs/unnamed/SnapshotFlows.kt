package unnamed

// Stand-in for the UI toolkit's snapshotFlow: a flow of a reader's value, read when collected.
object SnapshotFlows {
    @JvmStatic
    fun snapshotFlow(block: () -> Any?): DataFlow = DataFlow { collector, continuation -> collector.emit(block(), continuation) }
}
