package unnamed

import android.app.Activity

/** Stands in for Expo modules core's AppContext: what a module reaches of its host. */
class AppContext(val contextHolder: ModuleRegistry) {
  /** The current activity (Expo's currentActivity), null when there is none. */
  fun f(): Activity? = contextHolder.reactContext()?.currentActivity
}
