package unnamed

import java.util.ArrayDeque
import java.util.concurrent.CancellationException

// Stand-in for kotlinx.coroutines' channels: lr0 is a receive channel (e cancels it), hh0 an
// unlimited channel (a: trySend, giving wr0 when closed), eh0 its iterator (b: hasNext,
// suspending while empty and open; c: next), xr0 a failed send, ry0 a send to a channel closed
// without cause, nr0 a flow of values produced into a channel (i) and ly3 the helpers
// CompletableDeferred (c, whose u awaits the value) and cancelConsumed (l).
abstract class lr0 {
    abstract fun e(cause: CancellationException?)
}

class hh0 : lr0() {
    private val items = ArrayDeque<Any?>()
    private var closed = false
    private var closeCause: Throwable? = null
    private var receiver: CoroutineContinuation? = null

    fun a(element: Any?): Any? {
        val waiting = synchronized(this) {
            if (closed) return wr0(closeCause)
            items.add(element)
            receiver.also { receiver = null }
        }
        waiting?.resumeWith(true)
        return Unit
    }

    fun close(cause: Throwable?) {
        val waiting = synchronized(this) {
            if (closed) return
            closed = true
            closeCause = cause
            receiver.also { receiver = null }
        }
        waiting?.resumeWith(if (cause == null) false else ResultChecks.Failure(cause))
    }

    override fun e(cause: CancellationException?) {
        synchronized(this) { items.clear() }
        close(cause ?: CancellationException("Channel was cancelled"))
    }

    internal fun hasNext(continuation: CoroutineContinuation): Any? {
        synchronized(this) {
            if (items.isNotEmpty()) return true
            if (!closed) {
                receiver = continuation
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
        }
        closeCause?.let { throw it }
        return false
    }

    internal fun next(): Any? = synchronized(this) { items.remove() }
}

class eh0(private val channel: hh0) {
    fun b(continuation: CoroutineContinuation): Any? = channel.hasNext(continuation)

    fun c(): Any? = channel.next()
}

class wr0(@JvmField val a: Throwable?)

class xr0

class ry0(message: String) : IllegalStateException(message)

class nr0(private vararg val values: Any?) {
    fun i(scope: CoroutineScopeHandle): hh0 {
        val channel = hh0()
        values.forEach { channel.a(it) }
        channel.close(null)
        return channel
    }
}

class ly3 {
    private var value: Any? = null
    private var done = false
    private val waiters = ArrayList<CoroutineContinuation>()

    /** Completes with [result] (a value or a failure) and resumes the waiters. */
    fun complete(result: Any?) {
        val waiting = synchronized(this) {
            if (done) return
            done = true
            value = result
            waiters.toList().also { waiters.clear() }
        }
        waiting.forEach { it.resumeWith(result) }
    }

    /** await: the value (throwing a failure) or the suspended marker until completed. */
    fun u(continuation: CoroutineContinuation): Any? {
        synchronized(this) {
            if (!done) {
                waiters.add(continuation)
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
        }
        ResultChecks.throwOnFailure(value)
        return value
    }

    companion object {
        @JvmStatic
        fun c(): ly3 = ly3()

        @JvmStatic
        fun l(channel: lr0, cause: Throwable?) {
            channel.e(cause as? CancellationException ?: cause?.let { CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
        }
    }
}
