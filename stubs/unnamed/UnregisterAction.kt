package unnamed

/** Stand-in for WorkManager's awaitClose block (0): removes the listener; the last one stops tracking. */
class UnregisterAction(private val watcher: ConstraintWatcher, private val index: Int, private val listener: TrackerListener) : () -> Unit {
    override fun invoke() {
        val tracker = watcher.tracker
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) tracker.stopTracking()
        }
    }
}
