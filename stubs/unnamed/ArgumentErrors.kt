package unnamed

/** Stand-in for the Kotlin runtime's require failure: throws IllegalArgumentException with the message. */
object ArgumentErrors {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
