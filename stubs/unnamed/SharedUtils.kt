package unnamed

import android.hardware.biometrics.BiometricManager

/** Stand-in for library helpers: kotlinx's Flow.collect, and androidx.biometric's AuthenticatorUtils. */
object SharedUtils {
    @JvmStatic
    fun collectFlow(flow: DataFlow, collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        flow.collect(collector, continuation)

    /** Whether the authenticators allow the device credential (PIN, pattern or password). */
    @JvmStatic
    fun isCredentialAllowed(authenticators: Int): Boolean =
        authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL != 0
}
