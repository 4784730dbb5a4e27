package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

// Stand-in for the image cropper's cropping job (CropJob: deliver hands a result to its listener),
// its bitmap helpers (BitmapHelpers: an empty rect, writeToUri writes a bitmap to a uri), its
// result (CropJobResult) and a sampled bitmap (SampledBitmap).
class CropJob(
    @JvmField val context: Context,
    @JvmField val saveFormat: Bitmap.CompressFormat,
    @JvmField val quality: Int,
    @JvmField val customOutputUri: Uri?,
    private val listener: (CropJobResult) -> Unit,
) {
    companion object {
        @JvmStatic
        fun deliver(owner: CropJob, result: CropJobResult, continuation: CoroutineContinuation): Any? {
            owner.listener(result)
            return Unit
        }
    }
}

object BitmapHelpers {
    @JvmField
    val EMPTY_RECT = Rect()

    /** Writes [bitmap] to [customUri], or to a new file in the cache folder, and returns its uri. */
    @JvmStatic
    fun writeToUri(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, customUri: Uri?): Uri {
        val uri = customUri ?: Uri.fromFile(File.createTempFile("cropped", ".img", context.cacheDir))
        val output = if (uri.scheme == "file") FileOutputStream(uri.path) else context.contentResolver.openOutputStream(uri)!!
        output.use { bitmap.compress(format, quality, it) }
        return uri
    }
}

class CropJobResult(
    @JvmField val bitmap: Bitmap?,
    @JvmField val uri: Uri?,
    @JvmField val error: Exception?,
    @JvmField val sampleSize: Int,
)

class SampledBitmap(@JvmField val bitmap: Bitmap?, @JvmField val sampleSize: Int)
