package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** Stand-in for the image cropper's BitmapCroppingWorkerJob: what to crop, how, and who gets the result. */
class CropTask(
    @JvmField val context: Context,
    @JvmField val uri: Uri?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val cropPoints: FloatArray,
    @JvmField val degreesRotated: Int,
    @JvmField val originalWidth: Int,
    @JvmField val originalHeight: Int,
    @JvmField val fixAspectRatio: Boolean,
    @JvmField val aspectRatioX: Int,
    @JvmField val aspectRatioY: Int,
    @JvmField val reqWidth: Int,
    @JvmField val reqHeight: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
    @JvmField val sampleOptions: BitmapUtils.Resize,
    private val onResult: (CropResult) -> Unit,
) {
    companion object {
        /** Hands result to the task's listener on the main dispatcher. */
        @JvmStatic
        fun deliver(task: CropTask, result: CropResult, continuation: CoroutineContinuation): Any? =
            Builders.withContext(MainDispatchers.main, { _, _ -> task.onResult(result) }, continuation)
    }
}
