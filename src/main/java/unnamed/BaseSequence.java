package unnamed;

/** A sequence whose items start at offset. */
public class BaseSequence {
    public final int offset;

    public BaseSequence(int offset) {
        this.offset = offset;
    }
}
