package unnamed

// Stand-in for a text-input interceptor's awaiter (ne7): a waits until the session is cancelled.
class ne7 {
    fun a(continuation: CoroutineContinuation): Any? = Delays.awaitCancellation(continuation)
}
