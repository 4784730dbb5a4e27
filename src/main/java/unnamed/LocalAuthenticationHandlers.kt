package unnamed

import android.app.Activity
import android.app.KeyguardManager

import expo.modules.localauthentication.AuthOptions

/**
 * LocalAuthenticationModule's handlers with two arguments: 0 authenticateAsync (its arguments and
 * Promise), 1 the activity-result listener (the activity and its result).
 */
class LocalAuthenticationHandlers(val module: LocalAuthenticationModule, val id: Int) : (Any?, Any?) -> Any? {
  override fun invoke(first: Any?, second: Any?): Any? {
    if (id == 0) {
      val options = (first as Array<*>)[0] as AuthOptions
      val promise = second as Promise
      val activity = module.appContext.currentActivity
      if (activity == null) {
        promise.resolve(LocalAuthenticationModule.createResultBundle("not_available", "getCurrentActivity() returned null"))
        return Unit
      }
      if (!(module.keyguardManagerLazy.value as KeyguardManager).isDeviceSecure) {
        promise.resolve(LocalAuthenticationModule.createResultBundle("not_enrolled", "KeyguardManager#isDeviceSecure() returned false"))
        return Unit
      }
      // The prompt and its callbacks run on the main thread, so the module's fields need no lock.
      activity.runOnUiThread {
        val pending = module.authCallbacks
        if (module.authInProgress && pending != null) {
          // A second call answers the first as cancelled by the app and takes over the prompt shown.
          pending.promise.resolve(LocalAuthenticationModule.createResultBundleWithDefaults(0, "app_cancel"))
          pending.promise = promise
        } else {
          val callbacks = AuthCallbacks(module, activity, options, promise)
          val prompt = AuthPrompt(activity, options, callbacks)
          module.authCallbacks = callbacks
          module.authDelegate = prompt
          module.authInProgress = true
          module.cancelled = false
          prompt.show()
        }
      }
      return Unit
    }
    // The device-credential confirmation that stood in for the prompt settles the pending call.
    val payload = second as ActivityResultPayload
    if (payload.requestCode == AuthCallbacks.DEVICE_CREDENTIAL_REQUEST) {
      module.authCallbacks?.settle(
        if (payload.resultCode == Activity.RESULT_OK) {
          LocalAuthenticationModule.createResultBundleWithDefaults(1, null)
        } else {
          LocalAuthenticationModule.createResultBundle("user_cancel", "Device Credentials canceled")
        }
      )
    }
    return Unit
  }
}
