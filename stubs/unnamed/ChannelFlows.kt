package unnamed

import kotlin.coroutines.CoroutineContext

// Stand-in for kotlinx.coroutines' emitAll from a channel: hands each element to the collector
// in turn and, with consume, cancels the channel when done or failed.
object ChannelFlows {
    /**
     * Starts draining at once without first checking that the collector's Job is still active,
     * unlike kotlinx.coroutines' emitAll, which calls ensureActive before it takes the first
     * element.
     */
    @JvmStatic
    fun emitAll(collector: FlowCollector2, channel: UnlimitedChannel, consume: Boolean, continuation: CoroutineContinuation): Any? =
        Drain(collector, channel, consume, continuation).step(Unit)

    private class Drain(
        private val collector: FlowCollector2,
        private val channel: UnlimitedChannel,
        private val consume: Boolean,
        private val completion: CoroutineContinuation,
    ) : CoroutineContinuation {
        private var label = 0

        override fun getContext(): CoroutineContext = completion.context

        override fun resumeWith(result: Any?) {
            val outcome = try { step(result) } catch (e: Throwable) { ResultChecks.Failure(e) }
            if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) completion.resumeWith(outcome)
        }

        /** label 0 asks for the next element, 1 has the answer, 2 has the emit's result. */
        fun step(input: Any?): Any? {
            var answer = input
            try {
                while (true) {
                    when (label) {
                        0 -> {
                            label = 1
                            answer = channel.hasNext(this)
                            if (answer === CoroutineIntrinsics.COROUTINE_SUSPENDED) return answer
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(answer)
                            if (answer != true) {
                                if (consume) channel.e(null)
                                return Unit
                            }
                            label = 2
                            answer = collector.emit(channel.next(), this)
                            if (answer === CoroutineIntrinsics.COROUTINE_SUSPENDED) return answer
                        }
                        else -> {
                            ResultChecks.throwOnFailure(answer)
                            label = 0
                        }
                    }
                }
            } catch (e: Throwable) {
                if (consume) CompletableDeferred.cancelConsumed(channel, e)
                throw e
            }
        }
    }
}
