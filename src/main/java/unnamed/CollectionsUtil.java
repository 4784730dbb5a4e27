package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers taking the count first. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** The first {@code n} elements of {@code items}. */
    public static <T> List<T> take(int n, Iterable<? extends T> items) {
        return CollectionsKt.take(items, n);
    }
}
