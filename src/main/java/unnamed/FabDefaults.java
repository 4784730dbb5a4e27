/*
 * Holds fixed padding and size values for floating action buttons and builds their theme-based
 * colors. cachedFabColors computes the colors once per CompositionScope and caches them on that
 * scope. fabColorsIn and fabColorsWith read the current theme from the Composer and go through
 * that cache; fabColorsWith also replaces selected colors via copy. defaultSize reads a global
 * flag on every call.
 */
package unnamed;

public abstract class FabDefaults {

    public static final PaddingValues ExtendedPadding = new PaddingValues(24.0F, 8.0F, 24.0F, 8.0F);
    public static final PaddingValues DefaultPadding;

    public static final float fabInset;
    public static final float fabGap;
    public static final float iconSizeSmall;
    public static final float iconSizeMedium;
    public static final float iconSizeLarge;
    public static final float mediumFabSize;
    public static final float largeFabSize;
    public static final float fabCornerSmall;
    public static final float fabCornerLarge;
    public static final float extendedFabHeight;
    public static final float extendedFabWidth;
    public static final float fabPaddingTiny;
    public static final float fabStroke;
    public static final float largeIconTouchSize;

    public static final float fabElevation;

    static {
        PaddingFactory.paddingOf(16.0F, 8.0F, 24.0F, 8.0F);

        DefaultPadding = new PaddingValues(12.0F, 8.0F, 12.0F, 8.0F);

        PaddingFactory.paddingOf(12.0F, 8.0F, 16.0F, 8.0F);

        largeFabSize = 58.0F;
        mediumFabSize = 32.0F;
        extendedFabHeight = 56.0F;
        largeIconTouchSize = 96.0F;

        extendedFabWidth = 136.0F;
        iconSizeSmall = 20.0F;
        iconSizeMedium = 20.0F;
        iconSizeLarge = 24.0F;

        fabCornerLarge = 32.0F;
        fabCornerSmall = 40.0F;

        fabPaddingTiny = 8.0F;
        fabElevation = 4.0F;
        fabInset = 8.0F;
        fabGap = 12.0F;
        fabStroke = 16.0F;
    }

    /**
     * Fills scope.fabColorsCache on the first call and returns that same instance afterwards. The
     * first and third colors are transparent, the second is theme token 25, and the fourth is
     * theme token 18 at alpha 0.38.
     */
    public static FabColors cachedFabColors(CompositionScope scope) {
        FabColors cached = scope.fabColorsCache;
        if (cached != null) {
            return cached;
        }
        FabColors colors = new FabColors(
                Color.TRANSPARENT,
                ThemeTokens.color(scope, 25),
                Color.TRANSPARENT,
                Color.withAlpha(ThemeTokens.color(scope, 18), 0.38F)
        );
        scope.fabColorsCache = colors;
        return colors;
    }

    // 36 when the compact size flag is on, 40 otherwise.
    public static float defaultSize() {
        if ((Boolean) CompactSizeFlag.state.getValue()) {
            return 36.0F;
        }
        return 40.0F;
    }

    public static FabColors fabColorsIn(Composer composer) {
        ThemeKey themeKey = ThemeKeys.theme;
        return cachedFabColors(((ThemeRef) ((CompositionLocalReader) composer).consume(themeKey)).scope);
    }

    /**
     * Each set bit in flags replaces one argument with Color.UNSPECIFIED before the cached colors
     * are copied: bit 1 replaces containerColor, bit 4 rippleColor and bit 8 disabledContentColor.
     * Bit 2 is never checked, so contentColor is always used as passed. Example: flags = 5
     * replaces containerColor and rippleColor.
     */
    public static FabColors fabColorsWith(
            long containerColor,
            long contentColor,
            long rippleColor,
            long disabledContentColor,
            Composer composer, int flags) {
        if ((flags & 1) != 0) {
            containerColor = Color.UNSPECIFIED;
        }
        if ((flags & 4) != 0) {
            rippleColor = Color.UNSPECIFIED;
        }
        if ((flags & 8) != 0) {
            disabledContentColor = Color.UNSPECIFIED;
        }
        ThemeKey themeKey = ThemeKeys.theme;
        return cachedFabColors(((ThemeRef) ((CompositionLocalReader) composer).consume(themeKey)).scope)
                .copy(containerColor, contentColor, rippleColor, disabledContentColor);
    }
}
