package unnamed

/** Stand-in for WorkManager's ConstraintController: a constraint on the state its tracker reads. */
class ConstraintWatcher(@JvmField val tracker: Tracker, private val stopReason: Int, private val met: (Any?) -> Boolean) {
    fun isConstrained(state: Any?): Boolean = !met(state)

    fun reason(): Int = stopReason

    /** WorkManager's ConstraintTracker: reads a device state and tells its listeners of each change. */
    class Tracker(private val read: () -> Any?) {
        @JvmField
        val lock = Any()

        @JvmField
        val listeners = LinkedHashSet<TrackerListener>()

        @JvmField
        var state: Any? = null

        var tracking = false
            private set

        fun readState(): Any? = read()

        fun startTracking() {
            tracking = true
        }

        fun stopTracking() {
            tracking = false
        }

        /** A new reading; listeners hear of it when it differs from the last. */
        fun update(value: Any?) {
            val heard = synchronized(lock) {
                if (state == value) return
                state = value
                listeners.toList()
            }
            heard.forEach { it.onConstraintChanged(value) }
        }
    }
}
