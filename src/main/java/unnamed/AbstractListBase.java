package unnamed;

/**
 * Items held at int indexes; get returns null where nothing is stored, and iteration yields the
 * stored items.
 */
public abstract class AbstractListBase implements Iterable<ListItem> {
    public abstract int count();

    public abstract Object get(int i);

    public abstract void put(int i, ListItem value);
}
