package unnamed;

/** An item held at an index of an AbstractListBase. */
public interface ListItem {
}
