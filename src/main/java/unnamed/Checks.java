package unnamed;

public final class Checks {
    private Checks() {
    }

    /** Rejects an argument: always throws IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
