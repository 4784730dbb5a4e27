package unnamed

/** Stand-in for the image cropper's main-thread block (1): hands the load result to its listener. */
class ResultDelivery(
    private val task: ImageLoadTask,
    private val result: LoadResult,
    completion: CoroutineContinuation?,
    private val index: Int,
) : Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        task.onLoaded(result)
        return Unit
    }
}
