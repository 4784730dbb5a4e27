package unnamed

// Stand-in for kotlinx.coroutines.flow.Flow: a cold stream that hands its values to a collector
// when collected, returning the suspended marker while a collector's emit is suspended.
fun interface DataFlow {
    fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any?
}
