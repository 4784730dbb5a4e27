package unnamed

/**
 * Stand-in for kotlinx's flow machinery: drives one collection. next() gives the value to emit,
 * DONE when the flow ends, or WAIT after arranging a later resume. An emit that suspends resumes
 * the loop.
 */
internal class Emission(
    private val collector: FlowCollector2,
    private val completion: CoroutineContinuation,
    private val next: (Emission) -> Any?,
) : CoroutineContinuation {
    override fun getContext() = completion.context

    fun run(): Any? {
        while (true) {
            val value = next(this)
            if (value === DONE) return Unit
            if (value === WAIT || collector.emit(value, this) === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
        }
    }

    override fun resumeWith(result: Any?) {
        val outcome = if (result is ResultChecks.Failure) result else try { run() } catch (e: Throwable) { ResultChecks.Failure(e) }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }

    companion object {
        val DONE = Any()
        val WAIT = Any()

        /** Emits values in order, then ends. */
        fun of(values: Iterable<Any?>, collector: FlowCollector2, completion: CoroutineContinuation): Any? {
            val iterator = values.iterator()
            return Emission(collector, completion) { if (iterator.hasNext()) iterator.next() else DONE }.run()
        }
    }
}
