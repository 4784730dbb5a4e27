package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Stand-in for kotlinx.coroutines.flow.MutableStateFlow: holds a value; a collector gets the
 * current value and then each new one (equal values are skipped), and collection ends only when
 * the collector's Job is cancelled.
 */
open class MutableDataFlow(initial: Any?) : SourceFlow {
    @Volatile
    var value: Any? = initial
        set(value) {
            field = value
            changed()
        }

    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        onChanges({ value }, collector, continuation)

    companion object {
        private val waiting = ArrayList<Emission>()

        @JvmStatic
        fun collectInto(flow: MutableDataFlow, collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
            flow.collect(collector, continuation)

        /**
         * Emits read() now and again after every state change that alters it; ends only when the
         * collector's Job is cancelled, with its CancellationException.
         */
        internal fun onChanges(read: () -> Any?, collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
            var last: Any? = Emission.WAIT
            var cancelled: CancellationException? = null
            val emission = Emission(collector, continuation) { emission ->
                synchronized(waiting) {
                    cancelled?.let { throw it }
                    val current = read()
                    if (current == last) {
                        waiting.add(emission)
                        Emission.WAIT
                    } else {
                        last = current
                        current
                    }
                }
            }
            continuation.context[Job]?.invokeOnCancel { cause ->
                val failure = cause as? CancellationException ?: CancellationException("Job was cancelled").apply { initCause(cause) }
                val left = synchronized(waiting) { cancelled = failure; waiting.remove(emission) }
                if (left) emission.resumeWith(ResultChecks.Failure(failure))
            }
            return emission.run()
        }

        /** Wakes every collection waiting for a state change. */
        internal fun changed() {
            val woken = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
            woken.forEach { it.resumeWith(Unit) }
        }
    }
}
