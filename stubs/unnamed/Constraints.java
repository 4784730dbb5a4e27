package unnamed;

// Stands in for the UI toolkit's packed layout constraints. The long holds four 16-bit fields, from
// the low bits up: minWidth, maxWidth, minHeight, maxHeight; a maximum of 0xFFFF is Infinity.
public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;

    private Constraints() {
    }

    private static int field(long constraints, int index) {
        return (int) (constraints >>> (16 * index)) & 0xFFFF;
    }

    private static int max(int value) {
        return value == 0xFFFF ? Infinity : value;
    }

    public static int minWidth(long constraints) {
        return field(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return max(field(constraints, 1));
    }

    public static int minHeight(long constraints) {
        return field(constraints, 2);
    }

    public static int maxHeight(long constraints) {
        return max(field(constraints, 3));
    }
}
