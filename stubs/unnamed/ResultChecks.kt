package unnamed

/**
 * Stand-in for the coroutine runtime's result check on resume (kotlin.Result.throwOnFailure): a
 * resumed result is a value or a Failure.
 */
object ResultChecks {
    /** A failed result as resumeWith receives it. */
    class Failure(@JvmField val exception: Throwable)

    /** Throws the exception of a failed result; a value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
