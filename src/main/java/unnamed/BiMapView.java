/*
 * Bimap builder whose put calls return the builder itself for chaining, and which refuses to build
 * a plain map.
 */
package unnamed;

public final class BiMapView extends BiMapBase {

  @Override
  public final BiMapBase put(Object key, Object value) {
    super.put(key, value);
    return this;
  }

  @Override
  public final BiMapBase putAll(Iterable iterable) {
    super.putAll(iterable);
    return this;
  }

  public final void putEntry(EntryKey key, String value) {
    // Unlike put, the result of the base call is ignored and nothing is returned.
    super.put(key, value);
  }

  @Override
  public final BuiltMap buildMap() {
    throw new UnsupportedOperationException("Not supported for bimaps");
  }

  public BiMapView(int first, int second) {
    super(first, second);
  }
}
