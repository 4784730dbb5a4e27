package unnamed

/** Stands in for kotlin.Result's failure value (runCatching's caught Throwable). */
class FailureResult(val exception: Throwable)
