package unnamed

/** Stand-in for the UI toolkit's text drag observer (1: select by dragging): selects from the press to the pointer. */
class DragObserver(private val selection: TextSelection, private val mode: Int) {
    private var anchor = 0

    fun onStart(x: Float, y: Float) {
        anchor = offsetAt(x, y)
        selection.select(anchor, anchor)
    }

    fun onDrag(x: Float, y: Float) {
        selection.select(anchor, offsetAt(x, y))
    }

    private fun offsetAt(x: Float, y: Float) = selection.layoutState?.layoutResult()?.layout?.offsetAt(x, y) ?: 0
}
