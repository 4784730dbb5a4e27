package unnamed;

/**
 * One property of a described class; get and set go through its accessor with its index.
 */
public final class PropertyDescriptor {
  public final String name;
  public final AnnotationDescriptor[] annotations;
  public final TypeDescriptor type;
  public final int index;
  public final PropertyAccessor accessor;

  public PropertyDescriptor(String name, AnnotationDescriptor[] annotations, TypeDescriptor type, int index, PropertyAccessor accessor) {
    this.name = name;
    this.annotations = annotations;
    this.type = type;
    this.index = index;
    this.accessor = accessor;
  }

  public Object get(Object target) {
    return accessor.__pika$PropertyGet(target, index);
  }

  public void set(Object target, Object value) {
    accessor.__pika$PropertySet(target, index, value);
  }
}
