package unnamed

/**
 * Stand-in for kotlinx.coroutines.channels.SendChannel: send hands value on and returns Unit, or
 * COROUTINE_SUSPENDED and resumes continuation once the value is taken.
 */
interface FlowProducer {
    fun send(continuation: CoroutineContinuation, value: Any?): Any?
}
