package unnamed;

import java.security.GeneralSecurityException;

/** HKDF-SHA256 (RFC 5869) to a 32-byte AES key. */
public final class Hkdf {
    private Hkdf() {
    }

    public static byte[] derive(byte[] secret, byte[] salt, byte[] info) throws GeneralSecurityException {
        return com.google.crypto.tink.subtle.Hkdf.computeHkdf("HMACSHA256", secret, salt, info, 32);
    }
}
