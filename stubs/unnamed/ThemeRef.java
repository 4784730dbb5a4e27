package unnamed;

// Stands in for the UI toolkit's theme value: the colour scheme it holds.
public final class ThemeRef {
    public final CompositionScope scope;

    public ThemeRef(CompositionScope scope) {
        this.scope = scope;
    }
}
