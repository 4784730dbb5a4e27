package unnamed

// Stand-in for a library request handler with the requests it runs on (HandlerRequest,
// OtherHandlerRequest) and the listener told afterwards (CompletionListener).

/** Runs its handling on a request; returns the result or the suspended marker. */
class RequestHandler(private val handle: Function2<Any?, CoroutineContinuation, Any?>) {
    fun b(request: Any?, continuation: CoroutineContinuation): Any? = handle.invoke(request, continuation)
}

class HandlerRequest

class OtherHandlerRequest

/** A listener with a single callback. */
class CompletionListener(private val action: () -> Unit) {
    fun a() = action()
}
