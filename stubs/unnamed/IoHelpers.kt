package unnamed

import kotlinx.coroutines.Job

/** Stand-in for kotlinx's runInterruptible: runs block in place; cancelling the job interrupts it. */
object IoHelpers {
    @JvmStatic
    fun runInterruptible(block: () -> Any?, continuation: CoroutineContinuation): Any? {
        val thread = Thread.currentThread()
        val detach = continuation.context[Job]?.invokeOnCancel { thread.interrupt() }
        try {
            return block()
        } finally {
            detach?.invoke()
            Thread.interrupted()
        }
    }
}
