package unnamed

/** Stand-in for a UI toolkit swipe-to-dismiss state: the item's animated offset and its visibility. */
class DismissState(@JvmField val offset: AnimatedValue) {
    @JvmField
    val visibility = Visibility()

    class Visibility {
        @JvmField
        val holder: Any = MutableValue(true)
    }
}

/** Animatable.animateTo with its default spec. */
fun AnimatedValue.animateTo(targetValue: Float, continuation: CoroutineContinuation): Any? =
    AnimatedValue.animateToWithDefaults(this, targetValue, MotionSpec(300), null, null, continuation, 12)
