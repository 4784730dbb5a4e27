package unnamed;

/** Stands in for a type parameter of a compiler's declaration model: its owner and its index there. */
public class TypeParamDecl implements Declaration {
   private final Declaration container;
   private final int index;

   public TypeParamDecl(Declaration container, int index) {
      this.container = container;
      this.index = index;
   }

   public Declaration getContainer() {
      return this.container;
   }

   public int getIndex() {
      return this.index;
   }
}
