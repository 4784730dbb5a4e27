package unnamed

/** Stand-in for a channel flow's producer block, run with the channel it sends into. */
fun interface ChannelProducer {
    fun produce(channel: ProducerChannel, continuation: CoroutineContinuation): Any?
}
