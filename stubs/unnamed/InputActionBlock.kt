package unnamed

import java.util.concurrent.Semaphore

/** Stand-in for a UI toolkit mutate block: runs the action for its source while holding the controller's mutex. */
class InputActionBlock(
    private val source: InputSource,
    private val handler: Semaphore,
    private val action: InputAction,
    private val state: Any?,
    completion: CoroutineContinuation?,
) : Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        handler.acquire()
        try {
            action.perform(state, source)
        } finally {
            handler.release()
        }
        return Unit
    }
}
