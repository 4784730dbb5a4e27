package unnamed;

public final class Checks {
   /** Throws IllegalStateException when state is false. */
   public static void checkState(boolean state) {
      if (!state) {
         throw new IllegalStateException();
      }
   }
}
