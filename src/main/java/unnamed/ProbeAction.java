package unnamed;

/** A probe chosen by its kind number, like ConverterKind; the byte only tells the constructor apart. */
public final class ProbeAction {
   public final int kind;

   public ProbeAction(int kind, byte unused) {
      this.kind = kind;
   }
}
