/*
 * Shared zero-length arrays, so callers needing an empty one allocate none.
 */
package unnamed;

public final class EmptyArrays {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final byte[] BYTES = new byte[0];

    private EmptyArrays() {
    }
}
