package unnamed

import android.hardware.biometrics.BiometricPrompt

/** Stand-in for androidx.biometric's coroutine callback: resumes the waiting task with the prompt's outcome. */
class ResultBridge(private val request: AuthRequest, private val task: SafeTask) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        task.resumeWith(result)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        task.resumeWith(ResultChecks.Failure(AuthException(errString.toString(), errorCode)))
    }
}
