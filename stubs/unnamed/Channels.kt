package unnamed

import java.util.ArrayDeque
import java.util.concurrent.CancellationException

// Stand-in for kotlinx.coroutines' channels: ReceiveChannel (e cancels it), UnlimitedChannel
// (trySend gives a ClosedSendResult when closed), ChannelIterator (b: hasNext, suspending while
// empty and open; c: next), FailedSendResult a failed send, ClosedSendChannelException a send to
// a channel closed without cause, ProducedValues a flow of values produced into a channel, and
// CompletableDeferred (u awaits the value) with the channel helper cancelConsumed.
abstract class ReceiveChannel {
    abstract fun e(cause: CancellationException?)
}

class UnlimitedChannel : ReceiveChannel() {
    private val items = ArrayDeque<Any?>()
    private var closed = false
    private var closeCause: Throwable? = null
    private var receiver: CoroutineContinuation? = null

    fun trySend(element: Any?): Any? {
        val waiting = synchronized(this) {
            if (closed) return ClosedSendResult(closeCause)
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

class ChannelIterator(private val channel: UnlimitedChannel) {
    fun b(continuation: CoroutineContinuation): Any? = channel.hasNext(continuation)

    fun c(): Any? = channel.next()
}

class ClosedSendResult(@JvmField val a: Throwable?)

class FailedSendResult

class ClosedSendChannelException(message: String) : IllegalStateException(message)

class ProducedValues(private vararg val values: Any?) {
    fun produceIn(scope: CoroutineScopeHandle): UnlimitedChannel {
        val channel = UnlimitedChannel()
        values.forEach { channel.trySend(it) }
        channel.close(null)
        return channel
    }
}

class CompletableDeferred {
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
        fun create(): CompletableDeferred = CompletableDeferred()

        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannel, cause: Throwable?) {
            channel.e(cause as? CancellationException ?: cause?.let { CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
        }
    }
}
