package unnamed;

public final class AnnotationArrays {
  /** The annotations of a member that has none. */
  public static final AnnotationDescriptor[] DEFAULT = new AnnotationDescriptor[0];

  private AnnotationArrays() {
  }
}
