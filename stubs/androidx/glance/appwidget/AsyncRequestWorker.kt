package androidx.glance.appwidget

import android.content.Context

/**
 * Stand-in for Glance's action trampoline worker: its stored request (t) names the action a
 * widget click runs.
 */
class AsyncRequestWorker(private val context: Context, @JvmField val t: Request) {
    fun getApplicationContext(): Context = context.applicationContext

    /** The stored action request (a protobuf message in Glance): at most one action is set. */
    class Request(
        private val activity: String? = null,
        private val service: String? = null,
        private val broadcast: String? = null,
        private val callback: Callback? = null,
        private val update: Boolean = false,
        private val receiver: String? = null,
    ) {
        fun hasActivityAction() = activity != null
        fun activityAction() = Component(activity!!)
        fun hasServiceAction() = service != null
        fun serviceAction() = Component(service!!)
        fun hasBroadcastAction() = broadcast != null
        fun broadcastAction() = Component(broadcast!!)
        fun hasCallbackAction() = callback != null
        fun callbackAction() = callback!!
        fun hasUpdateAction() = update
        fun hasReceiverAction() = receiver != null
        fun receiverAction() = Component(receiver!!)
    }

    class Component(private val name: String) {
        fun className() = name
    }

    /** A callback action: its class and its parameters as a marshalled Bundle. */
    class Callback(private val name: String, private val parameters: Bytes) {
        fun callbackClassName() = name
        fun parameters() = parameters
    }

    class Bytes(private val bytes: ByteArray) {
        fun size() = bytes.size
        fun copyTo(count: Int, target: ByteArray) = bytes.copyInto(target, 0, 0, count)
    }
}
