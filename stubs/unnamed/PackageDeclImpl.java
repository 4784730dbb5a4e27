package unnamed;

/** Stands in for a compiler's package declaration, named by its fully qualified name. */
public class PackageDeclImpl implements PackageDecl {
   public final String fqName;

   public PackageDeclImpl(String fqName) {
      this.fqName = fqName;
   }
}
