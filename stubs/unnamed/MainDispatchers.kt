package unnamed

import android.os.Handler
import android.os.Looper

/** Stand-in for kotlinx's Dispatchers.Main: runs on the main looper, always posted. */
object MainDispatchers {
    @JvmStatic
    val main by lazy { CoroutineDispatcher(Handler(Looper.getMainLooper()), false) }
}
