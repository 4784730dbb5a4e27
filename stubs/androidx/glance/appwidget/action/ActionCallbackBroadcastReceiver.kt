package androidx.glance.appwidget.action

/** Stand-in for Glance's ActionCallbackBroadcastReceiver: only its companion (a) is reached. */
class ActionCallbackBroadcastReceiver {
    companion object {
        @JvmField
        val a = Companion
    }
}
