package unnamed

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import java.util.concurrent.Executor

/** Stand-in for androidx.biometric's BiometricPrompt: shows Android's own BiometricPrompt on the activity. */
class PromptLauncher(private val activity: HostActivity, private val executor: Executor, private val callback: ResultBridge) {
    fun authenticate(config: PromptConfig, crypto: CryptoWrapper) {
        val builder = BiometricPrompt.Builder(activity).setTitle(config.title)
        config.subtitle?.let { builder.setSubtitle(it) }
        config.description?.let { builder.setDescription(it) }
        config.negativeButtonText?.let { text ->
            builder.setNegativeButton(text, executor) { _, _ ->
                callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, text)
            }
        }
        if (config.authenticators != 0 && Build.VERSION.SDK_INT >= 30) builder.setAllowedAuthenticators(config.authenticators)
        // Each call's CancellationSignal is dropped, so nothing can cancel the prompt, unlike
        // androidx's BiometricPrompt with cancelAuthentication.
        builder.build().authenticate(crypto, CancellationSignal(), executor, callback)
    }
}
