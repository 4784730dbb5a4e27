// Stand-in for Expo modules core's CodedException (expo.modules.kotlin.exception): the base of the
// errors that the host hands back to JavaScript.
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause)
