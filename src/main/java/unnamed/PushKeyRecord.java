package unnamed;

/** A stored push key, unwrapped: the 32-byte X25519 private key, its id and its origin. */
public final class PushKeyRecord {
    public final byte[] key;
    public final String keyId;
    public final String origin;

    public PushKeyRecord(byte[] key, String keyId, String origin) {
        this.key = key;
        this.keyId = keyId;
        this.origin = origin;
    }
}
