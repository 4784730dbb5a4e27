package unnamed;

/** Stand-in for the UI toolkit's MutableState: a value that can be read and replaced. */
public final class MutableValue {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
