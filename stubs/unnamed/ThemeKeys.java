package unnamed;

// Stands in for the UI toolkit's theme composition local.
public final class ThemeKeys {
    public static final ThemeKey theme = new ThemeKey();

    private ThemeKeys() {
    }
}
