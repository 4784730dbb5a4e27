package unnamed;

/** Stands in for a compiler-generated reference to a delegated property. */
public interface PropertyRef {
}
