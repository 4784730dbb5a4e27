package unnamed;

/**
 * Table sizes for SwissHashSet. A capacity is one less than a power of two (0, 7, 15, 31, ...),
 * and at most seven eighths of it is filled before the table grows.
 */
public final class GroupSizes {
    /** Control words of a table with no slots: the sentinel, then empty bytes, then the mirror. */
    public static final long[] EMPTY_CONTROL = {0x80808080808080ffL, -1L};

    private GroupSizes() {
    }

    /** The capacity whose growth limit holds size elements. */
    public static int capacityForSize(int size) {
        if (size == 7) return 8;
        return size + (size - 1) / 7;
    }

    /** Rounds up to one less than a power of two. */
    public static int minCapacity(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    /** How many elements a table of this capacity takes before it must grow. */
    public static int growthLimit(int capacity) {
        if (capacity == 7) return 6;
        return capacity - capacity / 8;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
