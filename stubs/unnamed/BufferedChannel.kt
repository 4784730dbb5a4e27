package unnamed

/**
 * Stand-in for kotlinx.coroutines.channels.Channel(capacity): holds up to capacity sent values;
 * a send to a full channel suspends until receive takes a value, and a receive from an empty one
 * suspends until a value is sent. Values leave in the order they were sent; a waiting send is
 * cancelled with its Job.
 */
class BufferedChannel(private val capacity: Int) : FlowProducer {
    private val buffer = ArrayDeque<Any?>()
    private val senders = ArrayDeque<Pair<Any?, CoroutineContinuation>>()
    private val receivers = ArrayDeque<CoroutineContinuation>()

    override fun send(continuation: CoroutineContinuation, value: Any?): Any? {
        val receiver = synchronized(this) {
            receivers.removeFirstOrNull() ?: run {
                if (buffer.size < capacity) {
                    buffer.addLast(value)
                    return Unit
                }
                val task = CancellableTask(1, CoroutineHelpers.intercepted(continuation))
                val waiting = value to task
                senders.addLast(waiting)
                task.initCancellability()
                task.invokeOnCancellation { synchronized(this) { senders.remove(waiting) } }
                return task.result()
            }
        }
        receiver.resumeWith(value)
        return Unit
    }

    fun receive(continuation: CoroutineContinuation): Any? {
        val taken: Any?
        val sender = synchronized(this) {
            val waiting = senders.removeFirstOrNull()
            if (buffer.isNotEmpty()) {
                taken = buffer.removeFirst()
                if (waiting != null) buffer.addLast(waiting.first)
            } else if (waiting != null) {
                taken = waiting.first
            } else {
                receivers.addLast(CoroutineHelpers.intercepted(continuation))
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            waiting?.second
        }
        sender?.resumeWith(Unit)
        return taken
    }
}
