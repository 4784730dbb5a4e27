package unnamed

/** Stand-in for androidx.biometric's AuthPromptErrorException: the prompt ended with an error code. */
class AuthException(message: String, @JvmField val errorCode: Int) : Exception(message)
