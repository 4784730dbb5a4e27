package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// Stand-in for the UI toolkit's global snapshot: su7 holds the lock (c) and the global snapshot
// (j.h, whose h tells whether changes wait to be applied); a applies them. nd3.b is the
// snapshot manager's "apply request sent" flag.
object su7 {
    @JvmField
    val c = Any()

    @JvmField
    val j = Global()

    class Global {
        @JvmField
        var h: Snapshot? = Snapshot()
    }

    class Snapshot {
        @JvmField
        val pending = ArrayList<() -> Unit>()

        fun h(): Boolean = pending.isNotEmpty()
    }

    @JvmStatic
    fun a() {
        val work = synchronized(c) {
            val current = j.h ?: return
            current.pending.toList().also { current.pending.clear() }
        }
        work.forEach { it() }
    }
}

object nd3 {
    @JvmField
    val b = AtomicBoolean(false)
}
