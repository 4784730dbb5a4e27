package unnamed;

/** A push payload that a stored key decrypted: the plaintext, the id of that key and its origin. */
public final class PushKeyMatch {
    public final byte[] key;
    public final String keyId;
    public final String origin;

    public PushKeyMatch(byte[] key, String keyId, String origin) {
        this.key = key;
        this.keyId = keyId;
        this.origin = origin;
    }
}
