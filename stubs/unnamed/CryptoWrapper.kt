package unnamed

import android.hardware.biometrics.BiometricPrompt

/** androidx.biometric's CryptoObject is Android's own BiometricPrompt.CryptoObject here. */
typealias CryptoWrapper = BiometricPrompt.CryptoObject
