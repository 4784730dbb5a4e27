package unnamed

import kotlin.coroutines.CoroutineContext

// Stand-in for the UI toolkit's scrollable state: its scroll scope (b, a ScrollScope), its
// mutator mutex (c, a Mutex locked with the mutate priority) and its is-scrolling state.
// MutexLockedBlock runs a block on the scope while holding the mutex.
class ScrollableState(@JvmField val b: ScrollScope, @JvmField val c: Mutex, @JvmField val isScrolling: MutableState)

class ScrollScope

class MutexLockedBlock(
    private val priority: MutatePriority,
    private val mutex: Mutex,
    private val block: Function2<Any?, Any?, Any?>,
    private val receiver: Any?,
    completion: CoroutineContinuation?,
) : Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        val locked = object : CoroutineContinuation {
            override fun getContext(): CoroutineContext = continuation.context

            override fun resumeWith(result: Any?) {
                val outcome = try { run(continuation) } catch (e: Throwable) { ResultChecks.Failure(e) }
                if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) continuation.resumeWith(outcome)
            }
        }
        if (mutex.c(priority, locked) === CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
        return run(continuation)
    }

    private fun run(continuation: CoroutineContinuation): Any? {
        val outcome = try {
            block.invoke(receiver, object : CoroutineContinuation {
                override fun getContext(): CoroutineContext = continuation.context

                override fun resumeWith(result: Any?) {
                    mutex.a()
                    continuation.resumeWith(result)
                }
            })
        } catch (e: Throwable) {
            mutex.a()
            throw e
        }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) mutex.a()
        return outcome
    }
}
