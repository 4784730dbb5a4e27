package unnamed;

// Stands in for the UI toolkit's enter/exit state of an animated visibility transition.
public enum TransitionState {
    PreEnter,
    Visible,
    PostExit
}
