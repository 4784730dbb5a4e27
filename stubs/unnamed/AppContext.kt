package unnamed

import android.app.Activity

/** Stands in for Expo modules core's AppContext: what a module reaches of its host. */
class AppContext(val contextHolder: ModuleRegistry) {
  /** The current activity, null when there is none. */
  val currentActivity: Activity?
    get() = contextHolder.reactContext()?.currentActivity
}
