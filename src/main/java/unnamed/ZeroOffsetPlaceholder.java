/*
 * Sequence created by passing zero to its base; the constructor argument is ignored.
 */
package unnamed;

public final class ZeroOffsetPlaceholder extends BaseSequence {

  public ZeroOffsetPlaceholder(Object obj) {
    super(0);
  }
}
