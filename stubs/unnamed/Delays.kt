package unnamed

import android.os.Handler
import android.os.Looper

/** Stand-in for kotlinx.coroutines' delay and awaitCancellation, timed on the main looper. */
object Delays {
    private val timer by lazy { Handler(Looper.getMainLooper()) }

    /** Resumes after timeMillis (at once when not positive); cancellable. */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: CoroutineContinuation): Any? {
        if (timeMillis <= 0) return Unit
        val task = CancellableTask(1, CoroutineHelpers.intercepted(continuation))
        task.initCancellability()
        val wake = Runnable { task.resumeWith(Unit) }
        timer.postDelayed(wake, timeMillis)
        task.invokeOnCancellation { timer.removeCallbacks(wake) }
        return task.result()
    }

    /** Suspends until the coroutine's Job is cancelled, then fails with its CancellationException. */
    @JvmStatic
    fun awaitCancellation(continuation: CoroutineContinuation): Any? {
        val task = CancellableTask(1, CoroutineHelpers.intercepted(continuation))
        task.initCancellability()
        return task.result()
    }
}
