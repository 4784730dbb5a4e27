package unnamed

// Stand-in for androidx.work's JobListenableFuture (f54): s is the settable future its result
// is set into (i).
class f54 {
    @JvmField
    val s = Settable()

    class Settable {
        @JvmField
        var value: Any? = null

        @JvmField
        var isDone = false

        fun i(value: Any?): Boolean {
            if (isDone) return false
            this.value = value
            isDone = true
            return true
        }
    }
}
