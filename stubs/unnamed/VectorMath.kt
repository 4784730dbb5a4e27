package unnamed

/** Stand-in for the UI toolkit's packed two-float vector arithmetic (Offset, Velocity). */
object VectorMath {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun times(packed: Long, factor: Float): Long =
        (x(packed) * factor).toRawBits().toLong() shl 32 or ((y(packed) * factor).toRawBits().toLong() and 0xffffffffL)
}
