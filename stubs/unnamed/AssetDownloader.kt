package unnamed

import java.net.URI

// Stand-in for the asset downloader: openStream opens the URI's stream. AssetDownloadException is
// the failure raised when a download fails.
class AssetDownloader {
    companion object {
        @JvmStatic
        fun openStream(downloader: AssetDownloader, uri: URI, continuation: CoroutineContinuation): Any? = uri.toURL().openStream()
    }
}

class AssetDownloadException(message: String, cause: Throwable) : Exception(message, cause)
