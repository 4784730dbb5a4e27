package unnamed

/** Stand-in for a UI toolkit cancellation lambda (4): ends the host's session and frees its lock. */
class CancelHandler(private val scope: Any?, private val index: Int, private val host: SessionHost) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val controller = host.controller
        controller.current.getAndSet(null)?.lock?.release()
    }
}
