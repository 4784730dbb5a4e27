package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.net.URI

// Stand-in for the asset downloader (ev): b opens the URI's stream. p15.m copies a stream into
// another and f46 is the failure raised when a download fails.
class ev {
    companion object {
        @JvmStatic
        fun b(downloader: ev, uri: URI, continuation: CoroutineContinuation): Any? = uri.toURL().openStream()
    }
}

object p15 {
    @JvmStatic
    fun m(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)
}

class f46(message: String, cause: Throwable) : Exception(message, cause)
