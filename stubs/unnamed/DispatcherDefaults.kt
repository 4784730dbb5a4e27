package unnamed

import android.os.Handler
import android.os.HandlerThread

/** Stand-in for kotlinx's Dispatchers.Default: a background thread for work off the main looper. */
object DispatcherDefaults {
    @JvmStatic
    val default by lazy { CoroutineDispatcher(Handler(HandlerThread("Default").apply { start() }.looper), false) }
}
