package unnamed

import java.util.concurrent.Executor

/** Stand-in for androidx.biometric's prompt request: the activity, the callback executor and the prompt. */
class AuthRequest(@JvmField val host: HostActivity, @JvmField val executor: Executor, @JvmField val promptConfig: PromptConfig?)
