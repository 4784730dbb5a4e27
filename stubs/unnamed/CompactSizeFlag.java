package unnamed;

// Stands in for the UI toolkit's compact-size feature flag, a state read while composing; off by
// default.
public final class CompactSizeFlag {
    public static final State state = new State(Boolean.FALSE);

    private CompactSizeFlag() {
    }

    public static final class State {
        private Object value;

        State(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
