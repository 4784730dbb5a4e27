/*
 * Joins any number of strings, in the order given, into one new string.
 */
package unnamed;

public final class StringUtils {
  private StringUtils() {
  }

  public static String concat(String... parts) {
    StringBuilder builder = new StringBuilder();
    for (String part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
