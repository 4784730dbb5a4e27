package unnamed

import java.io.Closeable

/** Stand-in for kotlin.io's closeFinally: closes after a failure, keeping a close error as suppressed. */
object StreamUtils {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
            cause?.addSuppressed(e)
        }
    }
}
