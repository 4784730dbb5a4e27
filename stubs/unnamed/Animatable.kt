package unnamed

// Stand-in for the UI toolkit's Animatable: holds a float value; animateTo animates it to a
// target (the stand-in reaches the target at once).
class Animatable(@JvmField var value: Float) {
    companion object {
        @JvmStatic
        fun animateTo(animation: Animatable, target: Float, spec: Any?, velocity: Any?, block: Any?, continuation: CoroutineContinuation, mask: Int): Any? {
            animation.value = target
            return Unit
        }
    }
}
