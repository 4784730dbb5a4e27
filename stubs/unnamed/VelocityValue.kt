package unnamed

/** Stand-in for the UI toolkit's Velocity: x and y packed as two floats (x in the high 32 bits). */
class VelocityValue(@JvmField val packed: Long)
