package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.CoroutineContinuation
import unnamed.CoroutineHelpers
import unnamed.CoroutineIntrinsics

/**
 * Stand-in for kotlinx.coroutines.Job, with the short member name its callers use (e: cancel).
 * A Job is active until cancelled or complete; cancelling it runs its cancel handlers
 * (its children's and its suspended cancellable calls'), and joining waits for completion. A Job
 * with no body completes when cancelled; a coroutine's Job completes when its body does.
 */
open class Job(parent: Job?) : AbstractCoroutineContextElement(Job) {
    companion object Key : CoroutineContext.Key<Job>

    private var cause: Throwable? = null
    private var completed = false
    private val cancelHandlers = LinkedHashSet<(Throwable) -> Unit>()
    private val joiners = ArrayList<CoroutineContinuation>()
    private val detachFromParent = parent?.invokeOnCancel { cancel(it) }

    val isActive: Boolean
        get() = synchronized(this) { cause == null && !completed }

    /** cancel(cause): a null cause becomes a plain CancellationException. */
    fun e(cause: CancellationException?) {
        cancel(cause ?: CancellationException("Job was cancelled"))
    }

    /** Unit once complete, else COROUTINE_SUSPENDED and a resume on completion. */
    fun join(continuation: CoroutineContinuation): Any? {
        synchronized(this) {
            if (!completed) {
                joiners.add(CoroutineHelpers.intercepted(continuation))
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /** Runs handler on cancellation (at once if cancelled); the returned function unregisters it. */
    fun invokeOnCancel(handler: (Throwable) -> Unit): () -> Unit {
        val now = synchronized(this) {
            if (cause == null) cancelHandlers.add(handler)
            cause
        }
        if (now != null) handler(now)
        return { synchronized(this) { cancelHandlers.remove(handler) } }
    }

    /** False when already cancelled or complete. */
    open fun cancel(cause: Throwable): Boolean {
        val handlers = synchronized(this) {
            if (this.cause != null || completed) return false
            this.cause = cause
            cancelHandlers.toList().also { cancelHandlers.clear() }
        }
        handlers.forEach { it(cause) }
        onCancelled()
        return true
    }

    protected open fun onCancelled() {
        complete()
    }

    fun complete() {
        val waiting = synchronized(this) {
            if (completed) return
            completed = true
            joiners.toList().also { joiners.clear() }
        }
        detachFromParent?.invoke()
        waiting.forEach { it.resumeWith(Unit) }
    }
}
