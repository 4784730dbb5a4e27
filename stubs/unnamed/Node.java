package unnamed;

/** Stands in for a node of an outside tree model, which NodeTransformer passes through. */
public interface Node {
}
