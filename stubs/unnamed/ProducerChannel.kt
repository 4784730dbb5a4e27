package unnamed

/**
 * Stand-in for kotlinx's ProducerScope over an unbounded channel: offered values are buffered in
 * order until the channel closes; close runs the handler registered by invokeOnClose.
 */
class ProducerChannel {
    @JvmField
    val values = ArrayList<Any?>()
    private var closed = false
    private var onClose: (() -> Unit)? = null

    fun offer(value: Any?): Boolean = synchronized(this) { !closed && values.add(value) }

    fun close() {
        val handler = synchronized(this) {
            if (closed) return
            closed = true
            onClose.also { onClose = null }
        }
        handler?.invoke()
    }

    fun invokeOnClose(handler: () -> Unit) {
        if (synchronized(this) { closed.also { if (!it) onClose = handler } }) handler()
    }
}
