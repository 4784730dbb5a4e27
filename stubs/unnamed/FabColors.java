package unnamed;

// Stands in for the UI toolkit's floating action button colours.
public final class FabColors {
    public final long containerColor;
    public final long contentColor;
    public final long rippleColor;
    public final long disabledContentColor;

    public FabColors(long containerColor, long contentColor, long rippleColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.rippleColor = rippleColor;
        this.disabledContentColor = disabledContentColor;
    }

    // An UNSPECIFIED argument keeps this instance's colour.
    public FabColors copy(long containerColor, long contentColor, long rippleColor, long disabledContentColor) {
        return new FabColors(
                orElse(containerColor, this.containerColor),
                orElse(contentColor, this.contentColor),
                orElse(rippleColor, this.rippleColor),
                orElse(disabledContentColor, this.disabledContentColor));
    }

    private static long orElse(long color, long fallback) {
        return color != Color.UNSPECIFIED ? color : fallback;
    }
}
