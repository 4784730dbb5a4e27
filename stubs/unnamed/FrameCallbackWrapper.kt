package unnamed

/** Stand-in for the UI toolkit's withFrameMillis wrapper: hands onFrame the frame time in milliseconds. */
class FrameCallbackWrapper(private val index: Int, private val onFrame: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = onFrame(frameTimeNanos / 1_000_000)
}
