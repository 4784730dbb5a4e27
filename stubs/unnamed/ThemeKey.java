package unnamed;

// Stands in for the UI toolkit's composition local key.
public final class ThemeKey {
}
