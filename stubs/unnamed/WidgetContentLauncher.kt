package unnamed

import android.content.Context

// Stand-in for a widget's content launcher: x launches with a context and its options
// (LaunchOptions), keeps what it launched, and resumes the caller once the launch is done.
class WidgetContentLauncher {
    @JvmField
    val launched = ArrayList<Pair<Context, LaunchOptions>>()

    fun x(context: Context, options: LaunchOptions, continuation: CoroutineContinuation): Any? {
        launched.add(context to options)
        continuation.resumeWith(Unit)
        return Unit
    }
}

class LaunchOptions
