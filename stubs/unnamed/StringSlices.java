package unnamed;

import kotlin.text.StringsKt;

/** Stands in for the Kotlin stdlib's String.take and String.trim(chars), as compiled code calls them. */
public final class StringSlices {
  private StringSlices() {
  }

  public static String take(int n, String s) {
    return StringsKt.take(s, n);
  }

  public static String trimChar(String s, char c) {
    return StringsKt.trim(s, c);
  }
}
