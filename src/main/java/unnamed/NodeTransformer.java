package unnamed;

/** Maps a node to a node, given the id map of the tree. */
public interface NodeTransformer {
   Node identity(Node node, IdMap idMap);
}
