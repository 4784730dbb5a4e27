package unnamed

import android.hardware.biometrics.BiometricPrompt

/** androidx.biometric's AuthenticationResult is Android's own BiometricPrompt.AuthenticationResult here. */
typealias AuthResult = BiometricPrompt.AuthenticationResult
