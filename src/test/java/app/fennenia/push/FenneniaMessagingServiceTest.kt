/*
 * Robolectric tests of the push messaging service: each test builds a RemoteMessage from string
 * pairs, hands it to onMessageReceived, then reads the posted notifications. A message with an fp
 * field carries a payload sealed to the X25519 public key whose private key is saved for origin.
 * The tests check decryption, one notification per origin and id, field checks and the placeholder
 * shown when a payload fails.
 */
package app.fennenia.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.os.Bundle
import app.fennenia.mobile.R
import com.google.crypto.tink.subtle.X25519
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PushKeyStore
import unnamed.sealPush

@RunWith(RobolectricTestRunner::class)
class FenneniaMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(FenneniaMessagingService::class.java).create().get()
    private val origin = "https://notes.example"
    private val privateKey = X25519.generatePrivateKey()
    /**
     * Seconds since the epoch, the unit sealed() writes into sentAt.
     */
    private val now = System.currentTimeMillis() / 1000

    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    private fun shown() = (app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.map { it.notification }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Saves the key as k1 for origin on each call, then seals a JSON object with title T, body B
     * and sentAt, followed by the caller's fields.
     */
    private fun sealed(fields: String, sentAt: Long = now): String {
        PushKeyStore.saveKey(app, "k1", origin, privateKey)
        val json = """{"title":"T","body":"B","sentAt":$sentAt,$fields}"""
        return sealPush(X25519.publicFromPrivate(privateKey), origin, json.toByteArray())
    }

    @Test
    fun messageWithoutFpGoesToExpoUnchanged() {
        // No fp, so the badge x1, which is not all digits, still reaches the extras unchanged.
        receive("title" to "Hi", "message" to "There", "channelId" to "news", "badge" to "x1", "extra" to "kept")
        val shown = shown().single()
        assertEquals("Hi", shown.title())
        assertEquals("There", shown.text())
        assertEquals("news", shown.channelId)
        assertEquals("x1", shown.extras.getString("badge"))
        assertEquals("kept", shown.extras.getString("extra"))
    }

    @Test
    fun backgroundMessageShowsNothing() {
        receive("fp" to sealed(""""id":"n1""""), "type" to "background")
        assertTrue(shown().isEmpty())
    }

    @Test
    fun decryptedMessageShowsItsPayloadOncePerOriginAndId() {
        // The body is 2100 chars, the title empty, and the url absolute on the key's origin with
        // its default port 443; the service cuts the body to 2000, uses its default title and
        // keeps only /p/1?x=2#c.
        val fp = sealed(""""id":"n1","title":"","body":"${"b".repeat(2100)}","url":"https://notes.example:443/p/1?x=2#c","category":"mention","data":{"a":1}""")
        receive("fp" to fp)
        // The same origin and id again; single() below fails if this posts a second notification.
        receive("fp" to fp)
        val shown = shown().single()
        assertEquals("Fennenia", shown.title())
        assertEquals("b".repeat(2000), shown.extras.getString("message"))
        assertEquals("inbox", shown.channelId)
        assertEquals("mention", shown.extras.getString("categoryId"))
        val body = JSONObject(shown.extras.getString("body")!!)
        assertEquals("/p/1?x=2#c", body.getString("url"))
        assertEquals("n1", body.getString("notificationId"))
        assertEquals(origin, body.getString("origin"))
        assertEquals("mention", body.getString("category"))
        assertEquals(1, body.getInt("a"))
    }

    @Test
    fun urlsOffTheKeysOriginAndUnknownCategoriesAreDropped() {
        // Another host, a protocol-relative url, and http on the right host all count as off the
        // origin; spam is not a known category.
        for ((id, url) in listOf("n1" to "https://evil.example/p", "n2" to "//evil.example/p", "n3" to "http://notes.example/p")) {
            receive("fp" to sealed(""""id":"$id","url":"$url","category":"spam""""))
        }
        assertEquals(3, shown().size)
        for (shown in shown()) {
            val body = JSONObject(shown.extras.getString("body")!!)
            assertFalse(body.has("url"))
            assertFalse(body.has("category"))
            assertEquals("T", shown.title())
        }
    }

    @Test
    fun undecryptableOrStalePayloadShowsPlaceholder() {
        // Sent eight days ago (8 × 86400 s), so stale; the next payload has its character at index
        // 60 swapped so it no longer decrypts, and the third has a number where url should be a
        // string.
        receive("fp" to sealed(""""id":"n1"""", sentAt = now - 8 * 86400))
        val fp = sealed(""""id":"n2"""")
        receive("fp" to fp.replaceRange(60, 61, if (fp[60] == 'A') "B" else "A"))
        receive("fp" to sealed(""""id":"n3","url":5"""))
        assertEquals(3, shown().size)
        for (shown in shown()) {
            assertEquals("Fennenia", shown.title())
            assertEquals(app.getString(R.string.fennenia_push_placeholder), shown.text())
            assertFalse(shown.extras.containsKey("body"))
        }
    }

    @Test
    fun collapseIdAndBadgeAreCopiedOnlyWhenValid() {
        // x is not a sealed payload, yet collapseId and badge are still checked: thread-7 and 4
        // fit, while the space in bad tag and the sign in -4 do not.
        receive("fp" to "x", "collapseId" to "thread-7", "badge" to "4")
        receive("fp" to "x", "collapseId" to "bad tag", "badge" to "-4")
        val byTag = (app.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.associateBy { it.tag }
        assertEquals(4, byTag.getValue("thread-7").notification.number)
        assertFalse("bad tag" in byTag)
        // The rejected badge leaves the notification number at 0.
        assertEquals(0, byTag.values.single { it.tag != "thread-7" }.notification.number)
    }
}
