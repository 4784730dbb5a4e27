package unnamed

import android.graphics.Bitmap

/** Stand-in for the image cropper's main-thread block (11): delivers the resized crop. */
class ResultBlock(
    private val task: CropTask,
    private val bitmap: Bitmap,
    private val decoded: DecodeResult,
    completion: CoroutineContinuation?,
    private val index: Int,
) : Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? =
        CropTask.deliver(task, CropResult(bitmap, null, null, decoded.sampleSize), continuation)
}
