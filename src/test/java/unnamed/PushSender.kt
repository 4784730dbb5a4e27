/*
 * Builds the sealed payload the key-store test decrypts. The sender makes a fresh X25519 key pair
 * and agrees a secret with the recipient. HKDF-SHA256 turns that secret into a key bound to both
 * public keys and the origin. AES-GCM then encrypts the plaintext with the same info bytes as
 * associated data, and the packed result is encoded as URL-safe Base64.
 */
package unnamed

import com.google.crypto.tink.subtle.Hkdf
import com.google.crypto.tink.subtle.X25519
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts [plaintext] to [publicKey] for [origin] as a push sender does: the "fp" field. */
fun sealPush(publicKey: ByteArray, origin: String, plaintext: ByteArray): String {
    val senderKey = X25519.generatePrivateKey()
    val senderPublic = X25519.publicFromPrivate(senderKey)
    val info = "fennenia-push-v1\n$origin".toByteArray()
    // The salt is the sender public key followed by the recipient public key, 64 bytes in all. The
    // 32-byte output is used as an AES-256 key.
    val key = Hkdf.computeHkdf("HMACSHA256", X25519.computeSharedSecret(senderKey, publicKey), senderPublic + publicKey, info, 32)
    val iv = ByteArray(12).also(SecureRandom()::nextBytes)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
    cipher.updateAAD(info)
    // For a 5-byte plaintext the packed result is 1 + 32 + 12 + 5 + 16 = 66 bytes before encoding,
    // since doFinal appends the 16-byte tag.
    return Base64Url.encodeUrlBase64(byteArrayOf(1) + senderPublic + iv + cipher.doFinal(plaintext))
}
