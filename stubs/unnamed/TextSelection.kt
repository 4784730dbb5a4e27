package unnamed

/**
 * Stand-in for the UI toolkit's text field selection state: the offset mapping, the current
 * selection (start in the high 32 bits, end in the low) and the text layout, when laid out.
 */
class TextSelection(@JvmField val offsetMap: OffsetMap, @JvmField val layoutState: LayoutState?, selection: Long) {
    @Volatile
    private var current = Value(selection)

    fun value(): Value = current

    fun select(start: Int, end: Int) {
        current = Value(start.toLong() shl 32 or end.toLong())
    }

    class Value(@JvmField val selection: Long)

    /** Maps offsets of the original text to the transformed (displayed) text. */
    fun interface OffsetMap {
        fun toTransformed(offset: Int): Int
    }

    class LayoutState(private val result: LayoutResult?) {
        fun layoutResult(): LayoutResult? = result
    }

    class LayoutResult(@JvmField val layout: TextLayout)
}
