package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** Stand-in for Glance's GlanceAppWidget updates: asks the app's widget providers to redraw. */
class WidgetUpdater(private val context: Context) {
    fun updateAll(continuation: CoroutineContinuation): Any? {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName))
        return Unit
    }
}
