package unnamed

import java.util.concurrent.Semaphore

/** Stand-in for a UI toolkit input controller: its mutex (handler) and the state actions work on. */
class InputController(@JvmField val inputState: Any?) {
    @JvmField
    val handler = Semaphore(1)
}
