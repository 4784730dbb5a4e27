package unnamed

/** Stand-in for WorkManager's tracker listener: offers the constraint's status on each state change. */
class TrackerListener(private val watcher: ConstraintWatcher, private val channel: ProducerChannel) {
    fun onConstraintChanged(state: Any?) {
        channel.offer(if (watcher.isConstrained(state)) ConstraintsUnmet(watcher.reason()) else ConstraintsSatisfied.INSTANCE)
    }
}
