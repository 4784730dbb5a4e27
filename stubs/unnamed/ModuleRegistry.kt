package unnamed

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Stands in for the Expo modules host (Expo's module registry over React Native's instance):
 * creates the app's modules, builds their definitions, hands them the activity's events and calls
 * their functions by name as JavaScript would; events the modules send reach [listeners].
 */
class ModuleRegistry(activity: Activity, moduleClasses: List<Class<out ModuleBase>>) {
  private var context: ReactApplicationContext? = ReactApplicationContext(activity).apply { onHostResume(activity) }

  /** Module definitions by module name. */
  val modules = LinkedHashMap<String, ModuleSpec>()

  /** JavaScript's event subscriptions, called with (module name, event name, body). */
  val listeners = ArrayList<(String, String, Map<String, Any?>?) -> Unit>()

  init {
    val appContext = AppContext(this)
    for (type in moduleClasses) {
      val module = type.getDeclaredConstructor().newInstance()
      module.appContext = appContext
      val spec = module.definition()
      modules[spec.name] = spec
    }
  }

  /** React Native's context; null once the modules are destroyed. */
  fun reactContext(): ReactApplicationContext? = context

  /**
   * Calls a function as JavaScript does, with JavaScript-style arguments (Boolean, String, Double,
   * List, Map, null): a sync function returns its converted result, an async one a [Promise].
   */
  fun call(module: String, function: String, vararg args: Any?): Any? {
    val spec = modules.getValue(module)
    spec.syncFunctions[function]?.let { return it.call(args) }
    return Promise().also { (spec.asyncFunctions.getValue(function) as AsyncFunctionSpec).call(args, it) }
  }

  /** Hands an activity event to every module listening for it. */
  fun dispatch(event: LifecycleEvent, sender: Activity?, payload: Any?) {
    for (spec in modules.values) spec.eventListeners[event]?.dispatch(sender, payload)
  }

  /** Module destroy: the listeners run, then the context is gone. */
  fun destroy() {
    dispatch(LifecycleEvent.MODULE_DESTROY, null, null)
    context = null
  }

  fun emit(module: ModuleBase, event: String, body: Map<String, Any?>?) {
    val spec = modules.values.first { it.module === module }
    require(event in spec.events) { "Unsupported event: $event" }
    for (listener in listeners.toList()) listener(spec.name, event, body)
  }
}
