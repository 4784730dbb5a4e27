package unnamed

/** Stand-in for the UI toolkit's TextRange.Zero, packed (start high, end low). */
object TextRanges {
    @JvmField
    val zero = 0L
}
