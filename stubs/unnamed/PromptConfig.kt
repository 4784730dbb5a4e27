package unnamed

/** Stand-in for androidx.biometric's PromptInfo: what the prompt says and which authenticators it allows (0: default). */
class PromptConfig(
    @JvmField val title: String,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    @JvmField val negativeButtonText: String? = null,
    @JvmField val authenticators: Int = 0,
)
