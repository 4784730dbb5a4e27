package unnamed;

/** A push payload that a stored key decrypted: the plaintext, the id of that key and its origin. */
public final class PushKeyMatch {
    public final byte[] plaintext;
    public final String keyId;
    public final String origin;

    public PushKeyMatch(byte[] plaintext, String keyId, String origin) {
        this.plaintext = plaintext;
        this.keyId = keyId;
        this.origin = origin;
    }
}
