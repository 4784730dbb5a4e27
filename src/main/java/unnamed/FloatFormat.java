/*
 * Formats a float to one decimal by scaling by ten, rounding and dividing back; NaN and infinities
 * keep their Float.toString spelling.
 */
package unnamed;

public final class FloatFormat {
    private FloatFormat() {
    }

    // One decimal place, rounded: 1.25 gives "1.3", 2 gives "2.0".
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return Float.toString(Math.round(value * 10.0F) / 10.0F);
    }
}
