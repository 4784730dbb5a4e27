package unnamed

import android.media.ExifInterface
import java.io.InputStream

/** Stand-in for androidx's ExifInterface over an image stream. */
class ExifReader(stream: InputStream) : ExifInterface(stream) {
    fun readInt(defaultValue: Int, tag: String): Int = getAttributeInt(tag, defaultValue)
}
