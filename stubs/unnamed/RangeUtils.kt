package unnamed

/** Stand-in for kotlin.ranges' coerceIn. */
object RangeUtils {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
