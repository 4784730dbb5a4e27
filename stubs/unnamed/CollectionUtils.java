package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands in for the Kotlin stdlib's Iterable.take, as compiled code calls it. */
public final class CollectionUtils {
  private CollectionUtils() {
  }

  public static <T> List<T> take(int n, Iterable<? extends T> items) {
    return CollectionsKt.take(items, n);
  }
}
