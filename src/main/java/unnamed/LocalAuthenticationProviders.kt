package unnamed

import com.facebook.react.bridge.ReactContext

/**
 * Providers of LocalAuthenticationModule's lazy holders: 0 its KeyguardManager, 1 the PackageManager
 * of its React context.
 */
class LocalAuthenticationProviders(val module: LocalAuthenticationModule, val id: Int) : () -> Any? {
  override fun invoke(): Any? {
    if (id == 0) {
      return module.keyguardManager
    }
    // As with keyguardManager, Checks.fail throws when the React context is gone.
    val context: ReactContext? = module.appContext.contextHolder.reactContext()
    if (context == null) {
      Checks.fail()
    }
    return context!!.packageManager
  }
}
