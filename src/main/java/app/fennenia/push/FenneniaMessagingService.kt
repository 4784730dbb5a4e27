/*
 * Handles incoming Firebase messages and always passes them on to Expo's notification handling.
 * Messages carrying an "fp" entry are looked up in the key store, which returns a match holding
 * plaintext bytes and an origin. parsePayload validates that plaintext as JSON, and the message is
 * then checked against a "seen" list kept in shared preferences. Finally a new data bundle is
 * built and handed to the parent class, which renders the notification. If no key matches or the
 * payload is invalid, a generic placeholder notification is shown instead.
 */
package app.fennenia.push

import android.os.Bundle
import android.text.TextUtils
import app.fennenia.mobile.R
import com.google.firebase.messaging.RemoteMessage
import expo.modules.notifications.service.ExpoFirebaseMessagingService
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import unnamed.PushKeyMatch
import unnamed.PushKeyStore
import unnamed.PushPayload
import unnamed.PushValidator

class FenneniaMessagingService : ExpoFirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without "fp" go unchanged to Expo's default handling.
        val fp = remoteMessage.data["fp"] ?: run {
            super.onMessageReceived(remoteMessage)
            return
        }
        val context = applicationContext
        // Once "fp" is present, a "background" message is dropped and nothing is shown.
        if (remoteMessage.data["type"] == "background") return

        // Any exception from the lookup counts as no match, which leads to the placeholder
        // notification below.
        val match = try {
            PushKeyStore.INSTANCE.findUsableKey(context, fp)
        } catch (e: Exception) {
            null
        }
        // parsePayload reads match.plaintext, so it must run before the wipe on the next line.
        val payload = match?.let(::parsePayload)
        // Wipe the decrypted bytes once they have been parsed
        match?.plaintext?.fill(0)

        if (match != null && payload != null) {
            // Drop messages already delivered for this origin and id; keep the last 200
            val seenKey = "${match.origin}|${payload.notificationId}"
            // Every call here synchronizes on the same instance, so two messages arriving at once
            // cannot both read the old list and overwrite each other's entry.
            synchronized(PushKeyStore.INSTANCE) {
                val prefs = context.applicationContext.getSharedPreferences("fennenia.push.keys", MODE_PRIVATE)
                // The list is stored as newline-joined keys, for example "o1|a\no2|b" gives
                // ["o1|a", "o2|b"]; a missing or empty value gives an empty list.
                val seen = prefs.getString("seen", "")
                    ?.split('\n')
                    ?.filter(String::isNotEmpty)
                    .orEmpty()
                    .toMutableList()
                // A duplicate returns without showing anything and without rewriting the
                // preference.
                if (seenKey in seen) return
                seen += seenKey
                // New keys are appended, so index 0 is the oldest and is evicted first.
                while (seen.size > 200) seen.removeAt(0)
                prefs.edit().putString("seen", seen.joinToString("\n")).apply()
            }
        }

        val expoData = hashMapOf<String, String>(
            "channelId" to "inbox",
        )
        if (match != null && payload != null) {
            expoData["title"] = payload.title
            expoData["message"] = payload.body
            // The data object is copied through its string form, and the keys put below overwrite
            // any keys of the same name in it.
            val body = JSONObject(payload.data?.toString() ?: "{}")
            payload.url?.let { body.put("url", it) }
            body.put("notificationId", payload.notificationId)
            body.put("origin", match.origin)
            payload.category?.let {
                body.put("category", it)
                expoData["categoryId"] = it
            }
            expoData["body"] = body.toString()
        } else {
            // This branch covers a missing key, a failed lookup and a rejected payload.
            expoData["title"] = "Fennenia"
            expoData["message"] = context.getString(R.string.fennenia_push_placeholder)
        }
        // Applies in both branches; a collapseId that fails tagPattern is simply left out.
        remoteMessage.data["collapseId"]?.takeIf(PushValidator.tagPattern::matches)?.let {
            expoData["tag"] = it
        }
        // The badge must match the pattern and also fit in an Int; a value too large for an Int is
        // dropped by toIntOrNull.
        remoteMessage.data["badge"]?.takeIf(PushValidator.badgePattern::matches)?.toIntOrNull()?.let {
            expoData["badge"] = it.toString()
        }

        // Hand a rebuilt message to Expo so it renders the local notification
        val to = "${context.packageName}@push.app.example"
        val metadata = Bundle()
        require(!TextUtils.isEmpty(to)) { "Invalid to: $to" }
        metadata.putString("google.to", to)
        val messageId = remoteMessage.messageId
            ?: UUID.randomUUID().toString()
        metadata.putString("google.message_id", messageId)
        val syntheticData = Bundle()
        expoData.forEach { (key, value) -> syntheticData.putString(key, value) }
        // Added after the expo data, so the metadata values win if a key name collides.
        syntheticData.putAll(metadata)
        metadata.remove("from")
        // Only the rebuilt bundle is forwarded, so the original data entries such as "fp" never
        // reach Expo.
        super.onMessageReceived(RemoteMessage(syntheticData))
    }

    private fun parsePayload(match: PushKeyMatch): PushPayload? {
        // Whole seconds, the unit sentAt is compared in.
        val nowSeconds = System.currentTimeMillis() / 1000
        val json = try {
            JSONObject(String(match.plaintext, Charsets.UTF_8))
        } catch (e: JSONException) {
            return null
        }
        // Each of title, body and id must be a string; any missing or wrongly typed field rejects
        // the whole payload.
        val title = json.opt("title") as? String ?: return null
        val body = json.opt("body") as? String ?: return null
        val id = json.opt("id") as? String ?: return null
        if (!PushValidator.idPattern.matches(id)) return null
        // With nowSeconds = 1000000, sentAt is accepted from 395200 to 1086400.
        val sentAt = (json.opt("sentAt") as? Number)?.toDouble() ?: return null
        // Accept messages sent up to a week ago and at most a day ahead
        if (sentAt.isNaN() || sentAt > nowSeconds + 86400 || sentAt < nowSeconds - 604800) return null
        // url may be missing, JSON null or a string; any other type, such as a number, rejects the
        // payload.
        if (!(
                json.isNull("url") ||
                    json.opt("url") == null ||
                    json.opt("url") is String
            )
        ) return null
        if (!(
                json.isNull("category") ||
                    json.opt("category") == null ||
                    json.opt("category") is String
            )
        ) return null

        // An empty title after truncation falls back to "Fennenia", and category names not in
        // categoryNames become null.
        return PushPayload(
            title = PushValidator.truncate(200, title).ifEmpty { "Fennenia" },
            body = PushValidator.truncate(2_000, body),
            url = (json.opt("url") as? String)?.let { resolveUrl(it, match.origin) },
            notificationId = id,
            category = (json.opt("category") as? String)?.let(PushValidator.categoryNames::get),
            data = json.opt("data") as? JSONObject,
        )
    }

    // Keeps relative paths and absolute http(s) URLs on the sender's own origin
    private fun resolveUrl(candidate: String, origin: String): String? {
        // Empty candidates and candidates longer than 2000 characters are rejected.
        if (candidate.isEmpty() || candidate.length > 2_000) return null
        if (candidate.startsWith("/")) return PushValidator.sanitizeUrl(candidate)
        val uri = try {
            URI(candidate)
        } catch (e: URISyntaxException) {
            return null
        }
        // A relative value such as "page" has no scheme and is rejected here.
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        // Any user-info part also rejects the URL.
        if ((
                scheme != "https" &&
                    scheme != "http"
                ) ||
            uri.rawUserInfo != null
        ) {
            return null
        }
        val host = uri.host?.lowercase(Locale.ROOT) ?: return null
        val port = uri.port
        val parsedOrigin = when {
            port == -1 -> "$scheme://$host"
            scheme == "https" && port == 443 -> "$scheme://$host"
            scheme == "http" && port == 80 -> "$scheme://$host"
            else -> "$scheme://$host:$port"
        }
        // The comparison is exact, so it only succeeds when origin uses the same lowercase,
        // default-port-free form.
        if (parsedOrigin != origin) return null
        // Only path, query and fragment are kept, so the result is relative to the origin; an
        // empty path becomes "/".
        val path = uri.rawPath?.takeIf(String::isNotEmpty) ?: "/"
        val query = uri.rawQuery?.let { "?$it" }.orEmpty()
        val fragment = uri.rawFragment?.let { "#$it" }.orEmpty()
        return PushValidator.sanitizeUrl("$path$query$fragment")
    }
}
