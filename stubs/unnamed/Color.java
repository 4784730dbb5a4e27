package unnamed;

// Stands in for the UI toolkit's packed colour: an sRGB ARGB int in the high 32 bits. UNSPECIFIED
// has no colour bits and only its low marker bits set.
public final class Color {
    public static final long TRANSPARENT = 0L;
    public static final long UNSPECIFIED = 16L;

    private Color() {
    }

    public static long withAlpha(long color, float alpha) {
        long a = (long) (alpha * 255.0F + 0.5F) & 0xFFL;
        return a << 56 | color & 0x00FFFFFFFFFFFFFFL;
    }
}
