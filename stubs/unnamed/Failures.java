package unnamed;

/** Stands in for the Kotlin stdlib's error(message) (an IllegalStateException), as compiled code calls it. */
public final class Failures {
  private Failures() {
  }

  public static void illegalState(String message) {
    throw new IllegalStateException(message);
  }
}
