package unnamed

/** Stands in for Expo modules core's EventName: the host events a module can listen to. */
enum class LifecycleEvent {
  ON_NEW_INTENT,
  ON_ACTIVITY_RESULT,
  MODULE_DESTROY
}
