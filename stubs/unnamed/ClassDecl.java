package unnamed;

/** Stands in for a class declaration of a compiler's declaration model. */
public class ClassDecl implements Declaration {
   private final Object typeConstructor;

   public ClassDecl(Object typeConstructor) {
      this.typeConstructor = typeConstructor;
   }

   public Object typeConstructor() {
      return this.typeConstructor;
   }
}
