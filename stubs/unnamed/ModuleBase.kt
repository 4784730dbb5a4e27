package unnamed

/**
 * Stands in for Expo modules core's Module: a native module that builds its definition and sends
 * events to JavaScript through its app context.
 */
abstract class ModuleBase {
  /** Set by the host (ModuleRegistry) when it creates the module. */
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleSpec

  /** Sends an event the definition declares to whoever listens on the host. */
  fun sendEvent(name: String, body: Map<String, Any?>?) {
    appContext.contextHolder.emit(this, name, body)
  }
}
