package unnamed

// Stand-in for kotlinx.coroutines' MutableStateFlow: holds a value and emits it to a collector.
class MutableStateFlow(@JvmField @Volatile var value: Any?) : DataFlow {
    /** Sets [update] when [expected] is null or is the current value; reports whether it did. */
    @Synchronized
    fun l(expected: Any?, update: Any?): Boolean {
        if (expected != null && expected != value) return false
        value = update
        return true
    }

    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? = collector.emit(value, continuation)
}
