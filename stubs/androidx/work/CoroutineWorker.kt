package androidx.work

import android.content.Context
import unnamed.CoroutineContinuation

// Stand-in for androidx.work.CoroutineWorker: a worker whose foreground info is got by a
// suspending call; a worker that runs in the foreground overrides getForegroundInfo.
abstract class CoroutineWorker(@JvmField val appContext: Context) {
    open fun getForegroundInfo(continuation: CoroutineContinuation): Any? = throw IllegalStateException("Not implemented")
}
