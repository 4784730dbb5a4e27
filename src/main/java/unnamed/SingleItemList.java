/*
 * Read-only list view whose single element sits at the index passed first to the constructor.
 */
package unnamed;

import java.util.Iterator;

// Holds one item at a fixed index; every other index is empty.
public final class SingleItemList extends AbstractListBase {
  public final ListItem item;
  public final int index;

  @Override
  public final int count() {
    // Always reports 1, whatever the stored index is.
    return 1;
  }

  @Override
  public final Object get(int i) {
    if (i == this.index) {
      return this.item;
    }
    return null;
  }

  @Override
  public final Iterator iterator() {
    return new ContainerIterator(2, this);
  }

  public SingleItemList(int i, ListItem item) {
    this.item = item;
    this.index = i;
  }

  @Override
  public final void put(int i, ListItem value) {
    // Writes are always rejected.
    throw new IllegalStateException();
  }
}
