package unnamed

import android.util.Log

/** Stand-in for WorkManager's Logger: get() gives the logger, which writes to Android's log. */
object Logging {
    @JvmStatic
    fun get(): Logging = this

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
