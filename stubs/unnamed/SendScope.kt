package unnamed

/** Stand-in for kotlinx's ProducerScope a session producer runs in. */
class SendScope
