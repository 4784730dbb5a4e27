package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    // A builder holding the parts in order, for more appends.
    public static StringBuilder of(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
