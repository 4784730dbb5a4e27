package unnamed

import android.content.Context
import android.view.View

/** Stand-in for the UI toolkit's popup layout: placed at its anchor's last known screen position. */
class PopupView(context: Context, @JvmField val anchor: View) : View(context) {
    @JvmField
    val location = IntArray(2)

    fun updatePosition() {
        x = location[0].toFloat()
        y = (location[1] + anchor.height).toFloat()
    }
}
