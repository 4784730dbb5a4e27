package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Stand-in for kotlinx.coroutines.CancellableContinuationImpl (resumeMode 1, cancellable; the
 * only mode): a SafeTask that its coroutine's Job can cancel. initCancellability ties it to the
 * context's Job; cancel, or the Job's cancellation, resumes it with a CancellationException
 * failure and runs the handler given to invokeOnCancellation. Resumes after a cancellation are
 * dropped; a second resume fails.
 */
class CancellableTask(resumeMode: Int, delegate: CoroutineContinuation) : SafeTask(delegate, CoroutineIntrinsics.UNDECIDED) {
    private var finished = false
    private var cancelCause: CancellationException? = null
    private var handler: ((Throwable?) -> Unit)? = null
    private var detach: (() -> Unit)? = null

    fun initCancellability() {
        val job = context[Job] ?: return
        detach = job.invokeOnCancel { cancel(it) }
    }

    /** Runs handler on cancellation, at once if already cancelled. */
    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        val cause = synchronized(this) {
            if (!finished) this.handler = handler
            cancelCause
        }
        if (cause != null) handler(cause)
    }

    override fun resumeWith(result: Any?) {
        synchronized(this) {
            if (finished) {
                check(cancelCause != null) { "Already resumed" }
                return
            }
            finished = true
        }
        detach?.invoke()
        super.resumeWith(result)
    }

    fun cancel(cause: Throwable?): Boolean {
        val failure = cause as? CancellationException
            ?: CancellationException("Continuation was cancelled").apply { initCause(cause) }
        synchronized(this) {
            if (finished) return false
            finished = true
            cancelCause = failure
        }
        detach?.invoke()
        handler?.invoke(cause)
        super.resumeWith(ResultChecks.Failure(failure))
        return true
    }
}
