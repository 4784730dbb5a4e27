package unnamed

import android.os.Handler
import android.os.Looper

/** Stand-in for kotlinx's Dispatchers.Main.immediate: runs in place when already on the main looper. */
object MainContexts {
    @JvmStatic
    val immediate by lazy { CoroutineDispatcher(Handler(Looper.getMainLooper()), true) }
}
