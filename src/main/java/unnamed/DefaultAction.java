package unnamed;

/** An action chosen by its kind number, like ConverterKind. */
public final class DefaultAction {
   public final int kind;

   public DefaultAction(int kind) {
      this.kind = kind;
   }
}
