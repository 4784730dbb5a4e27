package unnamed

// Stand-in for a text-input interceptor's awaiter: a waits until the session is cancelled.
class InterceptorAwaiter {
    fun a(continuation: CoroutineContinuation): Any? = Delays.awaitCancellation(continuation)
}
