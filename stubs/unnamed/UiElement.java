package unnamed;

// Stands in for the UI toolkit's modifier node element: makes a node, then updates it in place.
public abstract class UiElement {
    public abstract UiNode createNode();

    public abstract void updateNode(UiNode node);
}
