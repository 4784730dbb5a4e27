package unnamed;

/** Stands in for a declaration of a compiler's declaration model. */
public interface Declaration {
}
