package unnamed

/** Stand-in for UI toolkit collector lambdas: 0 hands values to an UpdateTarget, 1 to a ResultCallback. */
class IndexedCollector(private val index: Int, private val target: Any) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        if (index == 0) (target as UpdateTarget).update(value) else (target as ResultCallback).onResult(value)
        return Unit
    }
}
