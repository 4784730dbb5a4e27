package unnamed

import android.graphics.Bitmap

/** Stand-in for the image cropper's RotateBitmapResult: a bitmap with its EXIF rotation and flips. */
class OrientedBitmap(
    @JvmField val bitmap: Bitmap?,
    @JvmField val degrees: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
)
