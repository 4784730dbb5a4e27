package unnamed

import kotlin.coroutines.CoroutineContext

/** Stand-in for the coroutine runtime's intercepted continuation and Compose's frame-clock lookup. */
object CoroutineHelpers {
    private val choreographerClock = MonotonicFrameClock()

    /**
     * The continuation as resumed through its context's dispatcher: a resume from another thread
     * goes on where the coroutine runs. Without a dispatcher the continuation itself.
     */
    @JvmStatic
    fun intercepted(continuation: CoroutineContinuation): CoroutineContinuation {
        val context = continuation.context
        val dispatcher = context[CoroutineDispatcher] ?: return continuation
        return object : CoroutineContinuation {
            override fun getContext(): CoroutineContext = context

            override fun resumeWith(result: Any?) {
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
                } else {
                    continuation.resumeWith(result)
                }
            }
        }
    }

    /** The context's frame clock, else the UI thread's Choreographer clock. */
    @JvmStatic
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context[MonotonicFrameClock] ?: choreographerClock
}
