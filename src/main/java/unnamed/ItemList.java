package unnamed;

import java.util.ArrayList;

/** The items that ConverterKind.packBundles packs, in order. */
public class ItemList extends ArrayList<IconItem> {
}
