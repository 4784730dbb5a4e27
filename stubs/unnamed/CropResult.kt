package unnamed

import android.graphics.Bitmap
import android.net.Uri

/** Stand-in for the image cropper's crop result: the bitmap (or saved uri), or the error. */
class CropResult(@JvmField val bitmap: Bitmap?, @JvmField val uri: Uri?, @JvmField val error: Exception?, @JvmField val sampleSize: Int)
