package unnamed

// Stand-in for the predictive-back progress collectors: id 2 puts each progress value into an
// x96's state, id 3 snaps an hj animation to it. x96 holds the back state (a); n30.a marks it
// done and p30.a cancelled.
class mf(private val id: Int, private val target: Any?) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        if (id == 2) {
            (target as x96).a.setValue(value)
        } else {
            (target as hj).value = value as Float
        }
        return Unit
    }
}

class x96(@JvmField val a: yi5)

class n30 private constructor() {
    companion object {
        @JvmField
        val a = n30()
    }
}

class p30 private constructor() {
    companion object {
        @JvmField
        val a = p30()
    }
}
