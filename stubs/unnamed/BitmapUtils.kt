package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min

/** Stand-in for the image cropper's BitmapUtils: decode, crop and resize with android.graphics. */
object BitmapUtils {
    /** The crop rectangle, reused between crops. */
    @JvmField
    val rect = Rect()

    enum class Resize { NONE, RESIZE_INSIDE, RESIZE_EXACT }

    /** Decodes the image at uri, sampled down by powers of two while it stays at least reqWidth x reqHeight. */
    @JvmStatic
    fun decodeSampled(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): DecodeResult {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (reqWidth > 0 && reqHeight > 0 && bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = open(context, uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Failed to decode image: $uri")
        return DecodeResult(bitmap, sample)
    }

    /** Crops the image at uri; the points are in the original image's pixels. */
    @JvmStatic
    fun cropFromUri(
        context: Context, uri: Uri, points: FloatArray, degrees: Int, originalWidth: Int, originalHeight: Int,
        fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int, reqWidth: Int, reqHeight: Int,
        flipHorizontally: Boolean, flipVertically: Boolean,
    ): DecodeResult {
        val decoded = decodeSampled(context, uri, originalWidth, originalHeight)
        val scaled = FloatArray(points.size) { points[it] / decoded.sampleSize }
        val cropped = cropFromBitmap(decoded.bitmap!!, scaled, degrees, fixAspectRatio, aspectRatioX, aspectRatioY, flipHorizontally, flipVertically)
        return DecodeResult(cropped.bitmap, decoded.sampleSize)
    }

    /** Crops the points' bounding box out of bitmap (to the aspect ratio when fixed), rotated and flipped. */
    @JvmStatic
    fun cropFromBitmap(
        bitmap: Bitmap, points: FloatArray, degrees: Int, fixAspectRatio: Boolean, aspectRatioX: Int,
        aspectRatioY: Int, flipHorizontally: Boolean, flipVertically: Boolean,
    ): DecodeResult {
        val xs = points.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = points.filterIndexed { i, _ -> i % 2 == 1 }
        rect.set(xs.min().toInt().coerceAtLeast(0), ys.min().toInt().coerceAtLeast(0),
            xs.max().toInt().coerceAtMost(bitmap.width), ys.max().toInt().coerceAtMost(bitmap.height))
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            val width = min(rect.width(), rect.height() * aspectRatioX / aspectRatioY)
            rect.set(rect.left, rect.top, rect.left + width, rect.top + width * aspectRatioY / aspectRatioX)
        }
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat())
        matrix.postScale(if (flipHorizontally) -1f else 1f, if (flipVertically) -1f else 1f)
        return DecodeResult(Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true), 1)
    }

    /** Scales bitmap to reqWidth x reqHeight (exact) or to fit inside it (inside); NONE keeps it. */
    @JvmStatic
    fun resize(bitmap: Bitmap, reqWidth: Int, reqHeight: Int, options: Resize): Bitmap {
        if (reqWidth <= 0 || reqHeight <= 0 || options == Resize.NONE) return bitmap
        if (options == Resize.RESIZE_EXACT) return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true)
        val scale = min(reqWidth.toFloat() / bitmap.width, reqHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    private fun open(context: Context, uri: Uri) =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("No stream for $uri")
}
