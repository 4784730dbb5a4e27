package unnamed;

/** Stands in for a Kotlin string template "$prefix$value" as compiled code calls it. */
public final class StringConcat {
  private StringConcat() {
  }

  public static String prefixed(Object value, String prefix) {
    return prefix + value;
  }
}
