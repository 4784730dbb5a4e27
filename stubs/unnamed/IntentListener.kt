package unnamed

import android.app.Activity
import android.content.Intent

/** Stands in for Expo modules core's OnNewIntent listener: its body gets the activity's new intent. */
class IntentListener(private val body: (Intent) -> Any?) : LifecycleListener(LifecycleEvent.ON_NEW_INTENT, null) {
  override fun dispatch(sender: Activity?, payload: Any?) {
    body(payload as Intent)
  }
}
