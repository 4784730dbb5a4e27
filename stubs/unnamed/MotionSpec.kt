package unnamed

/** Stand-in for Compose's AnimationSpec<Float> (a linear tween): how long an animation takes. */
class MotionSpec(@JvmField val durationMillis: Int)
