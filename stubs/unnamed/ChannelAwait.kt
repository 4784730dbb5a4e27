package unnamed

/** Stand-in for kotlinx's awaitClose: suspends until the channel closes or the job is cancelled, then runs block. */
object ChannelAwait {
    @JvmStatic
    fun awaitClose(channel: ProducerChannel, block: () -> Unit, continuation: CoroutineContinuation): Any? {
        val finish = object : CoroutineContinuation {
            override fun getContext() = continuation.context

            override fun resumeWith(result: Any?) {
                block()
                continuation.resumeWith(result)
            }
        }
        val task = CancellableTask(1, CoroutineHelpers.intercepted(finish))
        task.initCancellability()
        channel.invokeOnClose { task.resumeWith(Unit) }
        val outcome = try { task.result() } catch (e: Throwable) { block(); throw e }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) block()
        return outcome
    }
}
