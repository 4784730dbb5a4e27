/*
 * Drives the ExpoLocalAuthentication module through the host's registry, with Robolectric shadows
 * controlling the biometric manager, keyguard and biometric prompt. Each call returns a Promise
 * whose value or settled flag the test reads. Prompt outcomes arrive on the main looper, so idle()
 * has to run before they are checked. The last test calls the biometric task body directly with a
 * Done continuation to see how it suspends and resumes.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.os.UserHandle
import javax.crypto.Cipher
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** ExpoLocalAuthentication's functions, called through the Expo host as JavaScript calls them. */
@RunWith(RobolectricTestRunner::class)
class LocalAuthenticationModuleTest {
  private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
  /**
   * This shadow decides what hasHardware, isEnrolled and the enrolled level see.
   */
  private val biometrics = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))

  private fun call(function: String, vararg args: Any?) = activity.registry.call("ExpoLocalAuthentication", function, *args) as Promise

  private fun value(function: String) = call(function).value

  private fun authenticate() = call("authenticateAsync", mapOf("promptMessage" to "Unlock notes"))

  private fun secureDevice() {
    val keyguard = shadowOf(activity.getSystemService(KeyguardManager::class.java))
    keyguard.setIsDeviceSecure(true)
    // Both the device-wide and the per-user secure flags are set, so either keyguard check reports
    // a secure device.
    keyguard.setIsDeviceSecure(UserHandle.myUserId(), true)
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Test
  fun supportedTypesAreTheBiometricSystemFeatures() {
    val packages = shadowOf(activity.packageManager)
    packages.setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
    packages.setSystemFeature(PackageManager.FEATURE_IRIS, true)
    // Fingerprint and iris come back as types 1 and 3, as doubles; once biometrics cannot
    // authenticate, the list is empty even with the features present.
    assertEquals(listOf(1.0, 3.0), value("supportedAuthenticationTypesAsync"))
    biometrics.setCanAuthenticate(false)
    assertEquals(emptyList<Any>(), value("supportedAuthenticationTypesAsync"))
  }

  @Test
  fun hardwareAndEnrolmentFollowTheBiometricManager() {
    assertEquals(listOf(true, true), listOf(value("hasHardwareAsync"), value("isEnrolledAsync")))
    // NONE_ENROLLED keeps the hardware reported but enrolment false; with no authenticator and no
    // authentication possible, both are false.
    biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
    assertEquals(listOf(true, false), listOf(value("hasHardwareAsync"), value("isEnrolledAsync")))
    biometrics.setAuthenticatorType(0)
    biometrics.setCanAuthenticate(false)
    assertEquals(listOf(false, false), listOf(value("hasHardwareAsync"), value("isEnrolledAsync")))
  }

  @Test
  fun enrolledLevelIsNoneSecretOrBiometric() {
    biometrics.setCanAuthenticate(false)
    // The level is 0 with nothing available, 1 once the device is secure, and 3 once biometrics
    // can authenticate as well.
    assertEquals(0.0, value("getEnrolledLevelAsync"))
    secureDevice()
    assertEquals(1.0, value("getEnrolledLevelAsync"))
    biometrics.setCanAuthenticate(true)
    assertEquals(3.0, value("getEnrolledLevelAsync"))
  }

  @Test
  fun authenticateShowsThePromptAndSettlesWithItsOutcome() {
    // An insecure device fails at once with not_enrolled and a warning naming the keyguard check.
    assertEquals(
      mapOf("success" to false, "error" to "not_enrolled", "warning" to "KeyguardManager#isDeviceSecure() returned false"),
      authenticate().value
    )
    secureDevice()
    val first = authenticate()
    assertEquals("Unlock notes", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
    // Starting a second prompt cancels the first, which settles with app_cancel, while the second
    // stays pending until its prompt succeeds.
    val second = authenticate()
    assertEquals(mapOf("success" to false, "error" to "app_cancel"), first.value)
    assertFalse(second.settled)
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    idle()
    assertEquals(mapOf("success" to true), second.value)
  }

  @Test
  fun cancelAuthenticateSettlesThePendingCallAsCancelled() {
    secureDevice()
    val pending = authenticate()
    // cancelAuthenticate resolves to null at once; the pending call settles as app_cancel only
    // after the main looper runs.
    assertEquals(null, value("cancelAuthenticate"))
    idle()
    assertEquals(mapOf("success" to false, "error" to "app_cancel", "warning" to "Authentication canceled"), pending.value)
  }

  @Test
  fun deviceCredentialConfirmationSettlesWhenTheBiometricIsUnavailable() {
    secureDevice()
    val pending = authenticate()
    // With the sensor unavailable the module starts the device credential confirmation for a
    // result instead of settling; the call succeeds once that activity returns RESULT_OK.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Sensor busy")
    idle()
    val confirmation = shadowOf(activity).nextStartedActivityForResult
    assertEquals(AuthCallbacks.DEVICE_CREDENTIAL_REQUEST, confirmation.requestCode)
    assertFalse(pending.settled)
    shadowOf(activity).receiveResult(confirmation.intent, Activity.RESULT_OK, null)
    assertEquals(mapOf("success" to true), pending.value)
  }

  @Test
  fun biometricTaskShowsThePromptAndResumesWithItsResult() {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // run calls the task body with a fresh Job scope and the given continuation, catching what it
    // throws so the message can be checked.
    fun run(config: PromptConfig?, done: Done = Done()) =
      runCatching { body(10, AuthRequest(activity, activity.mainExecutor, config), cipher, scopeOf(Job(null)), done) }
    assertEquals("PromptInfo cannot be null.", run(null).exceptionOrNull()!!.message)
    assertEquals(
      "Crypto-based authentication is not supported for Class 2 (Weak) biometrics.",
      run(PromptConfig("Unlock", authenticators = 255)).exceptionOrNull()!!.message
    )
    val done = Done()
    // With a negative button the body shows the prompt and returns SUSPENDED; a later success
    // resumes done with the AuthenticationResult.
    assertSame(SUSPENDED, run(PromptConfig("Unlock", negativeButtonText = "Cancel"), done).getOrThrow())
    assertEquals("Unlock", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    idle()
    assertTrue(done.result is BiometricPrompt.AuthenticationResult)
    val failed = Done()
    run(PromptConfig("Unlock", negativeButtonText = "Cancel"), failed)
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Locked")
    idle()
    // A prompt error resumes the continuation with a Failure wrapping an AuthException that
    // carries the prompt's error code.
    assertEquals(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, ((failed.result as ResultChecks.Failure).exception as AuthException).errorCode)
  }
}
