package unnamed

import android.app.Activity

/** Stands in for Expo modules core's OnActivityResult listener: its body gets (activity, result). */
class ActivityResultListener(private val body: (Activity, ActivityResultPayload) -> Any?) : LifecycleListener(LifecycleEvent.ON_ACTIVITY_RESULT, null) {
  override fun dispatch(sender: Activity?, payload: Any?) {
    body(sender as Activity, payload as ActivityResultPayload)
  }
}
