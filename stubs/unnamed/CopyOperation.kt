package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/** Stand-in for a library's copy block (1): copies the uri's content into the file. */
class CopyOperation(private val file: File, private val uri: Uri, private val resolver: ContentResolver, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException("No stream for $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return Unit
    }
}
