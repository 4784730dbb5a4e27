package unnamed

// Stand-in for kotlinx.coroutines' flow collect with an action: hands each value of the flow to
// the suspending action. UnlockMutexAction is the action that unlocks a mutex.
object FlowCollect {
    @JvmStatic
    fun collect(flow: DataFlow, action: Function2<Any?, Any?, Any?>, continuation: CoroutineContinuation): Any? =
        flow.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? = action.invoke(value, continuation)
            },
            continuation,
        )
}

class UnlockMutexAction(private val mutex: Mutex, completion: CoroutineContinuation?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        mutex.a()
        return Unit
    }
}
