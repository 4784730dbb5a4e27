// Stand-in for expo-notifications' ExpoFirebaseMessagingService: presents each message it
// receives as an Android notification built from its data (title, message, channelId, tag, badge;
// all of the data also goes into the notification's extras).
package expo.modules.notifications.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

open class ExpoFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = data["channelId"] ?: "expo_notifications_fallback_notification_channel"
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val extras = Bundle()
        data.forEach { (key, value) -> extras.putString(key, value) }
        val notification = Notification.Builder(this, channelId)
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setNumber(data["badge"]?.toIntOrNull() ?: 0)
            .addExtras(extras)
            .build()
        manager.notify(data["tag"] ?: remoteMessage.messageId ?: UUID.randomUUID().toString(), 0, notification)
    }
}
