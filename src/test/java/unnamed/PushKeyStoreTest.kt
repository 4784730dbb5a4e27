/*
 * Saves a freshly generated X25519 private key under an id and an origin. It then checks that
 * findUsableKey opens a sealPush payload only when the origin matches and the bytes are unchanged.
 * A match returns the plaintext together with the stored key id and origin. Any mismatch returns
 * null rather than throwing.
 */
package unnamed

import com.google.crypto.tink.subtle.X25519
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushKeyStoreTest {
    @Test
    fun savedKeyDecryptsOnlyPayloadsSealedToItsOriginAndUntampered() {
        val app = RuntimeEnvironment.getApplication()
        val origin = "https://notes.example"
        val privateKey = X25519.generatePrivateKey()
        val publicKey = X25519.publicFromPrivate(privateKey)
        assertTrue(PushKeyStore.saveKey(app, "k1", origin, privateKey))

        // The !! asserts that a match exists for the origin the key was saved under.
        val match = PushKeyStore.INSTANCE.findUsableKey(app, sealPush(publicKey, origin, "hello".toByteArray()))!!
        assertEquals("hello", String(match.plaintext))
        assertEquals("k1", match.keyId)
        assertEquals(origin, match.origin)

        // Same key but a different origin. sealPush mixes the origin into both the HKDF info and
        // the GCM associated data, so this payload does not open.
        assertNull(PushKeyStore.INSTANCE.findUsableKey(app, sealPush(publicKey, "https://other.example", "x".toByteArray())))
        val tampered = Base64Url.decodeUrlBase64(sealPush(publicKey, origin, "hello".toByteArray()))
        // Layout arithmetic: 1 leading byte, a 32-byte sender key and a 12-byte IV take 45 bytes.
        // The 5 plaintext bytes then fill indexes 45 to 49, so index 50 is the first byte of the
        // 16-byte GCM tag, and flipping its low bit makes authentication fail.
        tampered[50] = (tampered[50].toInt() xor 1).toByte()
        assertNull(PushKeyStore.INSTANCE.findUsableKey(app, Base64Url.encodeUrlBase64(tampered)))
    }
}
