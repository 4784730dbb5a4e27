package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricManager.Authenticators

import com.facebook.react.bridge.ReactContext

/**
 * Bodies of LocalAuthenticationModule's async functions that take no arguments and return their
 * result: 0 supportedAuthenticationTypesAsync, 1 hasHardwareAsync, 2 isEnrolledAsync,
 * 3 getEnrolledLevelAsync, 4 cancelAuthenticate.
 */
class LocalAuthenticationFunctionBodies(val module: LocalAuthenticationModule, val id: Int) : (Array<Any?>) -> Any? {
  override fun invoke(arguments: Array<Any?>): Any? {
    when (id) {
      0 -> {
        // Authentication types: 1 fingerprint, 2 facial recognition, 3 iris, each where the device
        // has the system feature; none without biometric hardware.
        val types = LinkedHashSet<Int>()
        if (canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
          return types
        }
        if (LocalAuthenticationModule.hasSystemFeature(module, PackageManager.FEATURE_FINGERPRINT)) {
          types.add(1)
        }
        if (LocalAuthenticationModule.hasSystemFeature(module, PackageManager.FEATURE_FACE)) {
          types.add(2)
        }
        if (LocalAuthenticationModule.hasSystemFeature(module, PackageManager.FEATURE_IRIS)) {
          types.add(3)
        }
        return types
      }
      1 -> return canAuthenticate(Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
      2 -> return canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
      3 -> {
        // Security level: 0 none, 1 a device secret (PIN, pattern, password), 2 a weak biometric,
        // 3 a strong one; the highest that holds.
        var level = 0
        if ((module.keyguardManagerLazy.value as KeyguardManager).isDeviceSecure) {
          level = 1
        }
        if (canAuthenticate(Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
          level = 2
        }
        if (canAuthenticate(Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
          level = 3
        }
        return level
      }
      else -> {
        // The prompt in progress is cancelled; its error callback then settles the pending call as
        // cancelled by the app and ends the authentication.
        module.cancelled = true
        module.authDelegate?.cancel()
        return Unit
      }
    }
  }

  // canAuthenticate of the React context's BiometricManager for the given authenticators.
  private fun canAuthenticate(authenticators: Int): Int {
    val context: ReactContext? = module.appContext.contextHolder.reactContext()
    if (context == null) {
      Checks.fail()
    }
    return (context!!.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager).canAuthenticate(authenticators)
  }
}
