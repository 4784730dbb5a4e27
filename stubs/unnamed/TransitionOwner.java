package unnamed;

// Stands in for the UI toolkit's animated visibility scope and the transition it runs.
public final class TransitionOwner {
    public final Transition transition = new Transition();

    public static final class Transition {
        public boolean isRunning;
    }
}
