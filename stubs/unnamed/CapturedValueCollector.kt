package unnamed

// Stand-in for the UI toolkit's flow collectors built from captured values; id selects the
// body: 0 counts each value in an IntCounter and runs a block on it, 1 puts each value into a
// state, 3 adds each value to a list and hands the list to a ListSink.
class CapturedValueCollector(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val id: Int,
) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        return when (id) {
            0 -> {
                (first as IntCounter).count++
                (third as Function2<Any?, Any?, Any?>).invoke(value, continuation)
            }
            1 -> (third as MutableState).setValue(value)
            else -> {
                val list = first as ArrayList<Any?>
                list.add(value)
                (third as ListSink).accept(list)
            }
        }
    }
}

/** A counter. */
class IntCounter(@JvmField var count: Int)

/** Holds the last value seen. */
class LatestValue {
    @JvmField
    var value: Any? = null
}

/** A sink for a collected list. */
class ListSink(private val sink: (List<Any?>) -> Unit) {
    fun accept(list: List<Any?>) = sink(list)
}

class CollectorScope
