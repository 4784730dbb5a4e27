package unnamed;

/**
 * Describes a class: its annotations, the properties reached through their accessor, and the flags of its members.
 */
public final class ClassDescriptor {
  public final Class<?> type;
  public final AnnotationDescriptor[] annotations;
  public final PropertyDescriptor[] properties;
  public final MemberFlags[] members;

  public ClassDescriptor(Class<?> type, AnnotationDescriptor[] annotations, PropertyDescriptor[] properties, MemberFlags[] members) {
    this.type = type;
    this.annotations = annotations;
    this.properties = properties;
    this.members = members;
  }
}
