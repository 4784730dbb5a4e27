package unnamed

import android.content.Intent

/** Stands in for Expo modules core's OnActivityResultPayload. */
class ActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)
