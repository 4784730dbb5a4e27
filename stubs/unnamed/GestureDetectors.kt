package unnamed

import android.view.MotionEvent

/** Stand-in for the UI toolkit's detectDragGestures: a press starts a drag, moves drag; runs until cancelled. */
object GestureDetectors {
    @JvmStatic
    fun detect(scope: PointerScope, onDragStart: Any?, observer: DragObserver, continuation: CoroutineContinuation, mask: Int): Any? {
        val loop = object : CoroutineContinuation {
            override fun getContext() = continuation.context

            fun run(): Any? {
                while (true) {
                    val event = scope.awaitEvent(this)
                    if (event === CoroutineIntrinsics.COROUTINE_SUSPENDED) return event
                    handle(event as MotionEvent)
                }
            }

            // Unlike detectDragGestures, which waits for touch slop and gives move deltas, this
            // starts at the press and passes raw x, y.
            fun handle(event: MotionEvent) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> observer.onStart(event.x, event.y)
                    MotionEvent.ACTION_MOVE -> observer.onDrag(event.x, event.y)
                }
            }

            override fun resumeWith(result: Any?) {
                if (result is ResultChecks.Failure) return continuation.resumeWith(result)
                handle(result as MotionEvent)
                run()
            }
        }
        return loop.run()
    }
}
