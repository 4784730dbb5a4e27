package unnamed

import android.app.Activity

/** Stands in for Expo modules core's BasicEventListener: runs its callback on its event. */
open class LifecycleListener(val event: LifecycleEvent, private val callback: (() -> Any?)?) {
  open fun dispatch(sender: Activity?, payload: Any?) {
    callback?.invoke()
  }
}
