package unnamed

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/** Stand-in for the UI toolkit's BringIntoViewRequester: asks the view's parents to show a path's bounds. */
class ViewRequester(private val view: View) {
    fun request(path: Path, continuation: CoroutineContinuation): Any? {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        val rect = Rect()
        bounds.roundOut(rect)
        view.requestRectangleOnScreen(rect)
        return Unit
    }
}
