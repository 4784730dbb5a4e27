package unnamed

import android.os.Handler
import android.os.Looper

/** Stands in for Expo modules core's Queues: where an async function's body runs. */
enum class DispatchQueue {
  /** The caller's thread, which stands for the JavaScript thread. */
  DEFAULT,

  /** Android's main thread. */
  MAIN;

  fun dispatch(block: () -> Unit) {
    if (this == MAIN && Looper.myLooper() != Looper.getMainLooper()) Handler(Looper.getMainLooper()).post(block) else block()
  }
}
