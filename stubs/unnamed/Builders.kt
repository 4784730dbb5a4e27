package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job

/** Stand-in for kotlinx.coroutines' builders launch and withContext. */
object Builders {
    /**
     * Starts block as a new coroutine in scope's context plus context, a child of the scope's Job,
     * and returns its Job without waiting. mask marks the arguments left to their defaults (1:
     * context, 2: start), which callers pass as null; only the default start is supported.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScopeHandle,
        context: CoroutineContext?,
        start: Any?,
        block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>,
        mask: Int,
    ): Job {
        val coroutine = StandaloneCoroutine(scope.coroutineContext + (context ?: EmptyCoroutineContext), null)
        coroutine.start(block)
        return coroutine
    }

    /**
     * Runs block in the caller's context plus context and returns its result. On the caller's
     * dispatcher it runs in place (returning the result, or COROUTINE_SUSPENDED until it resumes
     * the caller); on another dispatcher it is dispatched there and the result is dispatched back.
     */
    @JvmStatic
    fun withContext(
        context: CoroutineContext,
        block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>,
        continuation: CoroutineContinuation,
    ): Any? {
        val coroutine = StandaloneCoroutine(continuation.context + context, continuation)
        val dispatcher = coroutine.getContext()[CoroutineDispatcher]
        if (dispatcher != null && dispatcher !== continuation.context[CoroutineDispatcher] &&
            dispatcher.isDispatchNeeded(coroutine.getContext())
        ) {
            coroutine.start(block)
            return CoroutineIntrinsics.COROUTINE_SUSPENDED
        }
        val outcome = try {
            block.invoke(coroutine, coroutine)
        } catch (e: Throwable) {
            coroutine.complete()
            throw e
        }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) coroutine.complete()
        return outcome
    }
}
