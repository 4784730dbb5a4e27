package unnamed;

/** Stands in for a compiler's declaration utilities. */
public final class DeclUtils {
   /** A callable declared inside another callable is local. */
   public static boolean isLocal(CallableDecl decl) {
      return decl.getContainer() instanceof CallableDecl;
   }
}
