package unnamed

import org.json.JSONObject

/** A decrypted push message's content, as FenneniaMessagingService accepts it. */
class PushPayload(
    val title: String,
    val body: String,
    val url: String?,
    val notificationId: String,
    val category: String?,
    val data: JSONObject?,
)
