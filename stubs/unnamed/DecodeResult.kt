package unnamed

import android.graphics.Bitmap

/** Stand-in for the image cropper's BitmapSampled: a decoded bitmap and the sample size it was read at. */
class DecodeResult(@JvmField val bitmap: Bitmap?, @JvmField val sampleSize: Int)
