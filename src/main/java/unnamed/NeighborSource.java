package unnamed;

/** Gives the neighbours of a node in a graph walk. */
public interface NeighborSource {
   Iterable iterateChildren(Object node);
}
