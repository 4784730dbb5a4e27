package unnamed

import android.view.MotionEvent

/** Stand-in for the UI toolkit's pointer input scope: the touch events dispatched to a node, awaited in order. */
class PointerScope {
    private val events = ArrayDeque<MotionEvent>()
    private var waiter: CoroutineContinuation? = null

    fun dispatch(event: MotionEvent) {
        val resumed = synchronized(this) { waiter.also { waiter = null } ?: run { events.addLast(event); return } }
        resumed.resumeWith(event)
    }

    /** The next event, or COROUTINE_SUSPENDED until one is dispatched; cancellable. */
    fun awaitEvent(continuation: CoroutineContinuation): Any? {
        val task = synchronized(this) {
            events.removeFirstOrNull()?.let { return it }
            CancellableTask(1, continuation).also { waiter = it }
        }
        task.initCancellability()
        task.invokeOnCancellation { synchronized(this) { if (waiter === task) waiter = null } }
        return task.result()
    }
}
