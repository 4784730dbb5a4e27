package unnamed

import android.content.Context

// Stand-in for a widget's content launcher (i97): x launches with a context and its options
// (bc3), keeps what it launched, and resumes the caller once the launch is done.
class i97 {
    @JvmField
    val launched = ArrayList<Pair<Context, bc3>>()

    fun x(context: Context, options: bc3, continuation: CoroutineContinuation): Any? {
        launched.add(context to options)
        continuation.resumeWith(Unit)
        return Unit
    }
}

class bc3
