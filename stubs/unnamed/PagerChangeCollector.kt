package unnamed

// Stand-in for the pager's change collectors: id 0 passes on only values that differ from the
// last one (kept in a LatestValue), id 4 hands each value to the pager's callback.
class PagerChangeCollector(private val first: Any?, private val id: Int, private val next: Any?) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        if (id == 0) {
            val latest = first as LatestValue
            if (latest.value == value) return Unit
            latest.value = value
            return (next as FlowCollector2).emit(value, continuation)
        }
        (next as Function1<Any?, Any?>).invoke(value)
        return Unit
    }
}
