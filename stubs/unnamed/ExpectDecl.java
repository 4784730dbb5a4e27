package unnamed;

/** Stands in for a compiler's declaration that may be an `expect` declaration. */
public interface ExpectDecl {
   boolean isExpect();
}
