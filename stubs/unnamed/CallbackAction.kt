package unnamed

import android.content.Context

/** Stand-in for Glance's ActionCallback: run with the action's parameters when its widget is clicked. */
interface CallbackAction {
    fun onAction(context: Context, parameters: Map<String, Any?>, continuation: CoroutineContinuation): Any?
}
