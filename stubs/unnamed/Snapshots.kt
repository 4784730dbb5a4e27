package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// Stand-in for the UI toolkit's global snapshot: Snapshots holds the lock and the global snapshot
// (whose h tells whether changes wait to be applied); applyChanges applies them.
// SnapshotManager.applyRequestSent is the snapshot manager's "apply request sent" flag.
object Snapshots {
    @JvmField
    val lock = Any()

    @JvmField
    val global = Global()

    class Global {
        @JvmField
        var snapshot: Snapshot? = Snapshot()
    }

    class Snapshot {
        @JvmField
        val pending = ArrayList<() -> Unit>()

        fun h(): Boolean = pending.isNotEmpty()
    }

    @JvmStatic
    fun applyChanges() {
        val work = synchronized(lock) {
            val current = global.snapshot ?: return
            current.pending.toList().also { current.pending.clear() }
        }
        work.forEach { it() }
    }
}

object SnapshotManager {
    @JvmField
    val applyRequestSent = AtomicBoolean(false)
}
