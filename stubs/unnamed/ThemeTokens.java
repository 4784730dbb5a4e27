package unnamed;

// Stands in for the UI toolkit's colour-token lookup in a colour scheme.
public final class ThemeTokens {
    private ThemeTokens() {
    }

    public static long color(CompositionScope scope, int token) {
        return scope.colors[token];
    }
}
