package unnamed;

// Stands in for the UI toolkit's PaddingValues factory function.
public final class PaddingFactory {
    private PaddingFactory() {
    }

    public static PaddingValues paddingOf(float start, float top, float end, float bottom) {
        return new PaddingValues(start, top, end, bottom);
    }
}
