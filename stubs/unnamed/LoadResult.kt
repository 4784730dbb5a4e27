package unnamed

import android.graphics.Bitmap
import android.net.Uri

/** Stand-in for the image cropper's load result: the oriented bitmap and how it was read, or the error. */
class LoadResult(
    @JvmField val uri: Uri,
    @JvmField val bitmap: Bitmap?,
    @JvmField val sampleSize: Int,
    @JvmField val degrees: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
    @JvmField val error: Exception?,
)
