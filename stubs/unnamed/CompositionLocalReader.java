package unnamed;

// Stands in for the UI toolkit's reading of composition locals.
public interface CompositionLocalReader {
    Object consume(ThemeKey key);
}
