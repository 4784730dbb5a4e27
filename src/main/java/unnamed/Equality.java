package unnamed;

public final class Equality {
   /** Null-safe equals. */
   public static boolean areEqual(Object left, Object right) {
      return left == null ? right == null : left.equals(right);
   }
}
