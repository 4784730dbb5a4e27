package unnamed

import kotlin.reflect.KClass

/**
 * Stands in for Expo modules core's ModuleDefinitionBuilder: collects a module's name, events,
 * functions, lifecycle listeners and custom argument converters. The flag is the real builder's
 * defaulted argument, which changes nothing here.
 */
class ModuleSpecBuilder(val module: ModuleBase, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
  var name: String? = null
  private val eventNames = LinkedHashSet<String>()
  val syncFunctions = LinkedHashMap<String, SyncFunctionSpec>()
  val asyncFunctions = LinkedHashMap<String, FunctionSpec>()
  val eventListeners = LinkedHashMap<LifecycleEvent, LifecycleListener>()

  /** Converters the module adds for its own argument classes, from a JavaScript value. */
  val typeConverters = LinkedHashMap<KClass<*>, (Any?) -> Any?>()

  fun events(vararg names: String) {
    eventNames.addAll(names)
  }

  fun build() = ModuleSpec(module, name ?: module.javaClass.simpleName, eventNames, syncFunctions, asyncFunctions, eventListeners)
}
