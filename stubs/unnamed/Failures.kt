package unnamed

/** Stand-in for the Kotlin runtime's illegal-state failure (error(message)). */
object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
