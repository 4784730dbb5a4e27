/*
 * A mutable float rectangle given by its four edges, changed in place by intersect and translate.
 * kind is 1 for rectangles built from coordinates or copied and 0 for the no-argument constructor;
 * it only changes how toString formats the output.
 */
package unnamed;

public final class MutableRect {
    // 0 prints as "MutableRect(...)", any other value as "[left top right bottom]".
    public final int kind;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(float left, float top, float right, float bottom) {
        kind = 1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Shrinks the rectangle to its overlap with the given edges. With no overlap, the result has
     * left >= right or top >= bottom and isEmpty returns true; for example, (0,0,10,10)
     * intersected with (20,0,30,10) gives left 20 and right 10.
     */
    public void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public float verticalSum() {
        return top + bottom;
    }

    public float horizontalSum() {
        return left + right;
    }

    public boolean isEmpty() {
        float left = this.left;
        float right = this.right;
        float top = this.top;
        float bottom = this.bottom;

        // Any comparison with NaN is false, so a rectangle with a NaN edge does not count as
        // empty.
        return left >= right | top >= bottom;
    }

    /**
     * offset packs two floats as raw bits, with x in the high 32 bits and y in the low 32.
     * Example: 0x3F80000040000000 moves the rectangle by x = 1.0 and y = 2.0.
     */
    public void translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        left += x;
        top += y;
        right += x;
        bottom += y;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                String leftText = FloatFormat.format(left);
                String topText = FloatFormat.format(top);
                String rightText = FloatFormat.format(right);
                String bottomText = FloatFormat.format(bottom);
                return StringBuilders.of("MutableRect(", leftText, ", ", topText, ", ").append(rightText).append(", ")
                        .append(bottomText).append(")").toString();
            }
            default:
                return "[" + left + " " + top + " " + right + " " + bottom + "]";
        }
    }

    /**
     * The copy always has kind 1, even when rect has kind 0, because it delegates to the four-edge
     * constructor.
     */
    public MutableRect(MutableRect rect) {
        this(rect.left, rect.top, rect.right, rect.bottom);
    }

    public MutableRect() {
        kind = 0;
        left = 0F;
        top = 0F;
        right = 0F;
        bottom = 0F;
    }
}
