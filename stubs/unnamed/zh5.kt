package unnamed

// Stand-in for a library request handler (zh5) with the requests it runs on (za6, v03) and the
// listener told afterwards (g42).

/** Runs its handling on a request; returns the result or the suspended marker. */
class zh5(private val handle: Function2<Any?, CoroutineContinuation, Any?>) {
    fun b(request: Any?, continuation: CoroutineContinuation): Any? = handle.invoke(request, continuation)
}

class za6

class v03

/** A listener with a single callback. */
class g42(private val action: () -> Unit) {
    fun a() = action()
}
