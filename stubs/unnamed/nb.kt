package unnamed

// Stand-in for the UI toolkit's flow collectors built from captured values; id selects the
// body: 0 counts each value in an ew6 and runs a block on it, 1 puts each value into a state,
// 3 adds each value to a list and hands the list to an rx2 sink.
class nb(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val id: Int,
) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        return when (id) {
            0 -> {
                (first as ew6).s++
                (third as Function2<Any?, Any?, Any?>).invoke(value, continuation)
            }
            1 -> (third as yi5).setValue(value)
            else -> {
                val list = first as ArrayList<Any?>
                list.add(value)
                (third as rx2).a(list)
            }
        }
    }
}

/** A counter. */
class ew6(@JvmField var s: Int)

/** Holds the last value seen. */
class cw6 {
    @JvmField
    var s: Any? = null
}

/** A sink for a collected list. */
class rx2(private val sink: (List<Any?>) -> Unit) {
    fun a(list: List<Any?>) = sink(list)
}

class yb6
