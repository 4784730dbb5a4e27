package unnamed;

/** Stands in for the id map of an outside tree model, handed to NodeTransformer. */
public interface IdMap {
}
