package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle

import expo.modules.localauthentication.AuthOptions

/**
 * Answers one authenticateAsync call from its prompt: success, or the error's name with the system's
 * message as warning. Where the biometric is unavailable on a secure device and the options allow it,
 * the device-credential confirmation stands in for the prompt, and its activity result settles the
 * call (LocalAuthenticationHandlers 1).
 */
class AuthCallbacks(
  val module: LocalAuthenticationModule,
  val activity: Activity,
  val options: AuthOptions,
  var promise: Promise
) : BiometricPrompt.AuthenticationCallback(), DialogInterface.OnClickListener {

  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    settle(LocalAuthenticationModule.createResultBundleWithDefaults(1, null))
  }

  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    val keyguard = module.keyguardManagerLazy.value as KeyguardManager
    if (errorCode in UNAVAILABLE && !options.disableDeviceFallback && keyguard.isDeviceSecure) {
      activity.startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(options.promptMessage, ""), DEVICE_CREDENTIAL_REQUEST)
      return
    }
    val error = if (module.cancelled) "app_cancel" else errorName(errorCode)
    settle(LocalAuthenticationModule.createResultBundle(error, errString.toString()))
  }

  /** The cancel button of a prompt without the device credential. */
  override fun onClick(dialog: DialogInterface?, which: Int) {
    onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, options.cancelLabel ?: "")
  }

  /** Ends the authentication in progress and resolves the call with the result bundle. */
  fun settle(result: Bundle) {
    module.authInProgress = false
    module.cancelled = false
    module.authDelegate = null
    module.authCallbacks = null
    promise.resolve(result)
  }

  companion object {
    /** Request code of the device-credential confirmation. */
    const val DEVICE_CREDENTIAL_REQUEST = 6

    // Errors that mean no biometric can be used now.
    private val UNAVAILABLE = setOf(
      BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT,
      BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE,
      BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS,
      BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS,
      BiometricPrompt.BIOMETRIC_ERROR_NO_SPACE
    )

    private fun errorName(errorCode: Int): String = when (errorCode) {
      BiometricPrompt.BIOMETRIC_ERROR_CANCELED, BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED -> "user_cancel"
      BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE,
      BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL -> "not_available"
      BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> "lockout"
      BiometricPrompt.BIOMETRIC_ERROR_NO_SPACE -> "no_space"
      BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT -> "timeout"
      BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS -> "unable_to_process"
      else -> "unknown"
    }
  }
}
