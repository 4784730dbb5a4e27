package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for the coroutine runtime's SafeContinuation: lets a suspending call be resumed before
 * or after it returns. A resume before result() is kept and result() returns it (throwing a
 * failure); otherwise result() returns COROUTINE_SUSPENDED and the resume goes on to the delegate.
 * Created with initialResult UNDECIDED; a second resume fails.
 */
open class SafeTask(private val delegate: CoroutineContinuation, initialResult: Any?) : CoroutineContinuation {
    private var outcome: Any? = initialResult

    override fun getContext(): CoroutineContext = delegate.context

    override fun resumeWith(result: Any?) {
        synchronized(this) {
            if (outcome === CoroutineIntrinsics.UNDECIDED) {
                outcome = result
                return
            }
            check(outcome === CoroutineIntrinsics.COROUTINE_SUSPENDED) { "Already resumed" }
            outcome = CoroutineIntrinsics.RESUMED
        }
        delegate.resumeWith(result)
    }

    fun result(): Any? {
        val current = synchronized(this) {
            if (outcome === CoroutineIntrinsics.UNDECIDED) outcome = CoroutineIntrinsics.COROUTINE_SUSPENDED
            outcome
        }
        ResultChecks.throwOnFailure(current)
        return current
    }
}
