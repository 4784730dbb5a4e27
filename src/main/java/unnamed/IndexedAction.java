package unnamed;

/** An action chosen by its kind number, like ConverterKind. */
public final class IndexedAction {
   public final int kind;

   public IndexedAction(int kind) {
      this.kind = kind;
   }
}
