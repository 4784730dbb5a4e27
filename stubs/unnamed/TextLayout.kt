package unnamed

import android.graphics.Path
import android.text.StaticLayout
import android.text.TextPaint

/** Stand-in for the UI toolkit's text layout (MultiParagraph), laid out with Android's StaticLayout. */
class TextLayout(text: String, width: Int) {
    @JvmField
    val input = Input(Body(Text(text)))
    private val layout = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), width).build()

    /** The cursor path at offset. */
    fun pathForRange(offset: Int): Path = Path().also { layout.getCursorPath(offset, it, input.body.text.value) }

    /** The text offset nearest to the point. */
    fun offsetAt(x: Float, y: Float): Int = layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)

    class Input(@JvmField val body: Body)

    class Body(@JvmField val text: Text)

    class Text(@JvmField val value: String)
}
