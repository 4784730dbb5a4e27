package unnamed;

/** Stands in for a package declaration of a compiler's declaration model. */
public interface PackageDecl extends Declaration {
}
