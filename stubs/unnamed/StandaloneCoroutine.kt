package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Stand-in for kotlinx's coroutine object (StandaloneCoroutine, ScopeCoroutine): the Job, scope and
 * completion of one block started by launch or withContext, a child of the context's Job. Its
 * result goes to resumeTo (withContext's caller); with none (launch), a failure cancels the
 * parent Job and goes to the thread's uncaught-exception handler.
 */
class StandaloneCoroutine(parentContext: CoroutineContext, private val resumeTo: CoroutineContinuation?) :
    Job(parentContext[Job]), CoroutineContinuation, CoroutineScopeHandle {
    private val parentJob = parentContext[Job]
    private val ownContext = parentContext + this

    override fun getContext(): CoroutineContext = ownContext

    override fun getCoroutineContext(): CoroutineContext = ownContext

    /** Completes when its body does, not on cancellation. */
    override fun onCancelled() {}

    /** Runs block on the context's dispatcher, or in place when none is needed. */
    fun start(block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>) {
        val dispatcher = ownContext[CoroutineDispatcher]
        if (dispatcher != null && dispatcher.isDispatchNeeded(ownContext)) {
            dispatcher.dispatch(ownContext, Runnable { run(block) })
        } else {
            run(block)
        }
    }

    private fun run(block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>) {
        val outcome = try { block.invoke(this, this) } catch (e: Throwable) { ResultChecks.Failure(e) }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) resumeWith(outcome)
    }

    override fun resumeWith(result: Any?) {
        complete()
        if (resumeTo != null) {
            CoroutineHelpers.intercepted(resumeTo).resumeWith(result)
            return
        }
        val failure = (result as? ResultChecks.Failure)?.exception
        if (failure == null || failure is CancellationException) return
        parentJob?.cancel(failure)
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, failure)
    }
}
