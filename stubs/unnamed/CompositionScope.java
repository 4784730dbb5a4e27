package unnamed;

// Stands in for the UI toolkit's colour scheme: colour tokens by index, and the fab colours built
// from them.
public final class CompositionScope {
    public final long[] colors;
    public FabColors fabColorsCache;

    public CompositionScope(long[] colors) {
        this.colors = colors;
    }
}
