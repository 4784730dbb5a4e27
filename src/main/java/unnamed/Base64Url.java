/*
 * Decodes and decrypts push payloads sent as unpadded URL-safe Base64, and provides the Base64 and
 * X25519 helpers that decryption uses. decryptPushPayload decodes the envelope with
 * decodeUrlBase64 and splits it into a version, the sender's public key, an IV and the ciphertext.
 * It then agrees a secret with X25519, derives an AES key through Hkdf and opens the ciphertext
 * with AES-GCM. Malformed input or a failed step yields null rather than an exception, and the
 * secret buffers are zeroed before the method returns.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.crypto.tink.subtle.X25519;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public abstract class Base64Url {
    public static final Regex urlSafePattern = new Regex("^[A-Za-z0-9_-]*$");

    public static byte[] decodeUrlBase64(String value) {
        // A length of 1 mod 4 can never be valid Base64. The pattern rejects '=' padding and any
        // character outside the URL-safe alphabet, so either case returns null before the decoder
        // runs.
        if (value.length() % 4 == 1 || !urlSafePattern.matches(value)) {
            return null;
        }
        try {
            return Base64.getUrlDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encodeUrlBase64(byte[] value) {
        String encodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(value);
        encodeToString.getClass();
        return encodeToString;
    }

    /**
     * Computes the X25519 public key by multiplying the 32-byte private key with the standard base
     * point u = 9, encoded little-endian as 9 followed by 31 zero bytes. Checked exceptions,
     * including InvalidKeyException for a wrong length, are rethrown unchecked through
     * sneakyThrow.
     */
    public static byte[] derivePublicKey(byte[] privateKey) {
        try {
            if (privateKey.length != 32) {
                throw new InvalidKeyException("Private key must have 32 bytes.");
            }
            byte[] basePoint = new byte[32];
            basePoint[0] = (byte) 9;
            byte[] publicKey = X25519.computeSharedSecret(privateKey, basePoint);

            return publicKey;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] decryptPushPayload(byte[] privateKey, String payload, String endpoint) {

        // 3734 characters is the unpadded Base64 length of 2800 bytes (ceil(2800 * 4 / 3)), so
        // longer strings are rejected before decoding. The 61-byte minimum is 1 version byte + 32
        // key bytes + 12 IV bytes + a 16-byte GCM tag.
        if (payload.length() > 3734) {
            return null;
        }
        byte[] envelope = decodeUrlBase64(payload);
        if (envelope == null || envelope.length < 61 || envelope.length > 2800) {
            return null;
        }
        byte version = envelope[0];
        if (version != 1) {
            return null;
        }
        // Layout: byte 0 is the version, bytes 1-32 hold the sender's X25519 public key, bytes
        // 33-44 the 12-byte IV, and the rest is ciphertext followed by its tag.
        byte[] remotePublicKey = ArraysKt.copyOfRange(envelope, 1, 33);
        byte[] iv = ArraysKt.copyOfRange(envelope, 33, 45);
        byte[] cipherText = ArraysKt.copyOfRange(envelope, 45, envelope.length);
        // The endpoint is bound into both the key derivation and the GCM associated data, so a
        // payload opened under a different endpoint fails authentication and returns null.
        byte[] aad = "fennenia-push-v1\n".concat(endpoint).getBytes(Charsets.UTF_8);
        aad.getClass();

        byte[] sharedSecret = null;
        byte[] key = null;

        try {
            sharedSecret = X25519.computeSharedSecret(privateKey, remotePublicKey);

            // X25519 gives an all-zero result for a low-order peer key, so such payloads are
            // rejected.
            boolean isInvalidSecret = true;
            for (int i = 0; i < 32; i++) {
                if (sharedSecret[i] != 0) {
                    isInvalidSecret = false;
                    break;
                }
            }
            if (isInvalidSecret) {
                return null;
            }

            byte[] publicKey = derivePublicKey(privateKey);
            // The salt is the sender's key followed by our own public key; both sides must
            // concatenate in this order to derive the same key.
            byte[] salt = ArrayOps.concat(remotePublicKey, publicKey);

            key = Hkdf.derive(sharedSecret, salt, aad);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            cipher.updateAAD(aad);
            return cipher.doFinal(cipherText);
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            return null;
        } finally {
            // Runs on every exit, including a successful return, so the shared secret and the AES
            // key do not outlive the call.
            if (sharedSecret != null) {
                Arrays.fill(sharedSecret, 0, sharedSecret.length, (byte) 0);
            }
            if (key != null) {
                Arrays.fill(key, 0, key.length, (byte) 0);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
