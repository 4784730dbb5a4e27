package unnamed

// Stand-in for kotlinx.coroutines' flow collect with an action: hands each value of the flow to
// the suspending action. v80 is the action that unlocks a mutex.
object vd {
    @JvmStatic
    fun v(flow: DataFlow, action: Function2<Any?, Any?, Any?>, continuation: CoroutineContinuation): Any? =
        flow.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? = action.invoke(value, continuation)
            },
            continuation,
        )
}

class v80(private val mutex: ao8, completion: CoroutineContinuation?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        mutex.a()
        return Unit
    }
}
