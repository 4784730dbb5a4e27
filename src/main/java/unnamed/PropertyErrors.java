package unnamed;

public final class PropertyErrors {
  private PropertyErrors() {
  }

  /** Always throws: the index names no property of the accessor's class. */
  public static void unknownIndex(String index) {
    throw new IllegalArgumentException("Unknown property index: " + index);
  }
}
