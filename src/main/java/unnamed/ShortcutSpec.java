package unnamed;

/**
 * A launcher shortcut as ShortcutFactory builds it; subtitle is the long label and iconName a key
 * of ShortcutFactory.shortcutIcons.
 */
public final class ShortcutSpec {
  public final String id;
  public final String title;
  public final String subtitle;
  public final String uri;
  public final String iconName;

  public ShortcutSpec(String id, String title, String subtitle, String uri, String iconName) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.uri = uri;
    this.iconName = iconName;
  }
}
