package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal

import expo.modules.localauthentication.AuthOptions

/**
 * The system's biometric prompt for one authenticateAsync call, shown over the activity with the
 * options' title. It takes a weak biometric or, unless disableDeviceFallback, the device credential;
 * without the credential it has a cancel button labelled cancelLabel. Its outcome goes to callbacks
 * on the main thread.
 */
class AuthPrompt(activity: Activity, options: AuthOptions, private val callbacks: AuthCallbacks) {
  private val executor = activity.mainExecutor
  private val cancellation = CancellationSignal()
  private val prompt: BiometricPrompt

  init {
    val builder = BiometricPrompt.Builder(activity)
      .setTitle(options.promptMessage)
      .setConfirmationRequired(options.requireConfirmation)
    if (options.disableDeviceFallback) {
      builder.setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK)
      builder.setNegativeButton(options.cancelLabel ?: "Cancel", executor, callbacks)
    } else {
      builder.setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
    }
    prompt = builder.build()
  }

  fun show() {
    prompt.authenticate(cancellation, executor, callbacks)
  }

  /** Cancels the prompt; the system answers with BIOMETRIC_ERROR_CANCELED. */
  fun cancel() {
    cancellation.cancel()
  }
}
