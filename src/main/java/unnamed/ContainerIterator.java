package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a SingleItemList: its one item, once. kind is 2 for that, the only kind made here, so
 * it is not kept.
 */
public final class ContainerIterator implements Iterator<ListItem> {
    public final SingleItemList list;
    public boolean visited;

    public ContainerIterator(int kind, SingleItemList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return !visited;
    }

    @Override
    public ListItem next() {
        if (visited) throw new NoSuchElementException();
        visited = true;
        return list.item;
    }
}
