package unnamed

import java.util.ArrayDeque

// Stand-in for kotlinx.coroutines' Mutex: c locks (suspending while another holder has it), b
// tells whether it is held, a unlocks and hands the lock to the next waiter. MutatePriority is
// the UI toolkit's mutate priority, passed as the lock owner.
class Mutex {
    private var locked = false
    private val waiters = ArrayDeque<CoroutineContinuation>()

    fun c(owner: Any?, continuation: CoroutineContinuation): Any? {
        synchronized(this) {
            if (locked) {
                waiters.add(continuation)
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            locked = true
        }
        return Unit
    }

    @Synchronized
    fun b(): Boolean = locked

    fun a() {
        val next = synchronized(this) {
            check(locked) { "This mutex is not locked" }
            waiters.poll().also { if (it == null) locked = false }
        }
        next?.resumeWith(Unit)
    }
}

enum class MutatePriority { Default, UserInput, PreventUserInput }
