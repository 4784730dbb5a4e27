package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * Stand-in for Compose's Animatable<Float>: a value moved frame by frame, on the frame clock of
 * the animating coroutine's context, from where it is to a target over the spec's duration.
 */
class AnimatedValue(initialValue: Float) {
    @Volatile
    var value: Float = initialValue
        private set

    companion object {
        /**
         * animateTo with its defaults (mask 4: initialVelocity, 8: block, passed as null): moves
         * the value linearly to targetValue, calling block each frame, and resumes continuation
         * with Unit after the frame that reaches it. Always suspends for at least one frame.
         * initialVelocity is not used: the stand-in follows the duration, not physics.
         */
        @JvmStatic
        fun animateToWithDefaults(
            animated: AnimatedValue,
            targetValue: Float,
            spec: MotionSpec,
            initialVelocity: Float?,
            block: ((AnimatedValue) -> Unit)?,
            continuation: CoroutineContinuation,
            mask: Int,
        ): Any? = animated.Run(targetValue, spec, block, continuation).next()
    }

    private inner class Run(
        private val target: Float,
        private val spec: MotionSpec,
        private val block: ((AnimatedValue) -> Unit)?,
        private val continuation: CoroutineContinuation,
    ) : CoroutineContinuation {
        private val from = value
        private var startNanos = -1L

        override fun getContext(): CoroutineContext = continuation.context

        fun next(): Any? {
            while (true) {
                val frame = CoroutineHelpers.frameClock(getContext()).withFrame({ it }, this)
                if (frame === CoroutineIntrinsics.COROUTINE_SUSPENDED) return frame
                if (step(frame as Long)) return Unit
            }
        }

        override fun resumeWith(result: Any?) {
            val outcome = if (result is ResultChecks.Failure || step(result as Long)) result else next()
            if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                continuation.resumeWith(if (outcome is ResultChecks.Failure) outcome else Unit)
            }
        }

        /** Moves the value to this frame's point; true once it has reached the target. */
        private fun step(nanos: Long): Boolean {
            if (startNanos < 0) startNanos = nanos
            val elapsedMillis = (nanos - startNanos) / 1_000_000f
            val fraction = if (spec.durationMillis <= 0) 1f else min(1f, elapsedMillis / spec.durationMillis)
            value = from + (target - from) * fraction
            block?.invoke(this@AnimatedValue)
            return fraction >= 1f
        }
    }
}
