package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

// Stand-in for the image cropper's cropping job (fb0: context s, save format I, quality J,
// custom output uri K; a hands a result to its listener), its bitmap helpers (fc0: the empty
// rect a, r writes a bitmap to a uri), its result (db0) and a sampled bitmap (g50, sample size t).
class fb0(
    @JvmField val s: Context,
    @JvmField val I: Bitmap.CompressFormat,
    @JvmField val J: Int,
    @JvmField val K: Uri?,
    private val listener: (db0) -> Unit,
) {
    companion object {
        @JvmStatic
        fun a(owner: fb0, result: db0, continuation: CoroutineContinuation): Any? {
            owner.listener(result)
            return Unit
        }
    }
}

object fc0 {
    @JvmField
    val a = Rect()

    /** Writes [bitmap] to [customUri], or to a new file in the cache folder, and returns its uri. */
    @JvmStatic
    fun r(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, customUri: Uri?): Uri {
        val uri = customUri ?: Uri.fromFile(File.createTempFile("cropped", ".img", context.cacheDir))
        val output = if (uri.scheme == "file") FileOutputStream(uri.path) else context.contentResolver.openOutputStream(uri)!!
        output.use { bitmap.compress(format, quality, it) }
        return uri
    }
}

class db0(
    @JvmField val bitmap: Bitmap?,
    @JvmField val uri: Uri?,
    @JvmField val error: Exception?,
    @JvmField val sampleSize: Int,
)

class g50(@JvmField val s: Bitmap?, @JvmField val t: Int)
