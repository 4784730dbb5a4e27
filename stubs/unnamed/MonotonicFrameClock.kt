package unnamed

import android.view.Choreographer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for Compose's MonotonicFrameClock: withFrame waits for the next frame, runs onFrame with
 * its time in nanoseconds and resumes with what onFrame returns. This base clock takes frames from
 * the calling (UI) thread's Choreographer; a context may carry another clock.
 */
open class MonotonicFrameClock : AbstractCoroutineContextElement(MonotonicFrameClock) {
    companion object Key : CoroutineContext.Key<MonotonicFrameClock>

    open fun withFrame(onFrame: (Long) -> Any?, continuation: CoroutineContinuation): Any? {
        val task = CancellableTask(1, CoroutineHelpers.intercepted(continuation))
        task.initCancellability()
        val choreographer = Choreographer.getInstance()
        val callback = Choreographer.FrameCallback { nanos ->
            task.resumeWith(try { onFrame(nanos) } catch (e: Throwable) { ResultChecks.Failure(e) })
        }
        choreographer.postFrameCallback(callback)
        task.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        return task.result()
    }
}
