package unnamed;

// Stands in for the UI toolkit's focus properties modifier node.
public final class FocusPropertiesState extends UiNode {
    public FocusPropertiesHolder propertiesScope;
}
