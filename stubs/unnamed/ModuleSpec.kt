package unnamed

/** Stands in for Expo modules core's ModuleDefinitionData: a module's built definition. */
class ModuleSpec(
  val module: ModuleBase,
  val name: String,
  val events: Set<String>,
  val syncFunctions: Map<String, SyncFunctionSpec>,
  val asyncFunctions: Map<String, FunctionSpec>,
  val eventListeners: Map<LifecycleEvent, LifecycleListener>
)
