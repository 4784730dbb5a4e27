package unnamed;

// Stands in for the UI toolkit's modifier node.
public abstract class UiNode {
}
