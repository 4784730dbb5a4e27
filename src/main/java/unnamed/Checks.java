package unnamed;

public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException when state is false. */
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /** Rejects an argument: always throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails where a needed value is gone: always throws IllegalStateException. */
    public static void fail() {
        throw new IllegalStateException();
    }
}
