package unnamed;

/**
 * Reads and writes the properties of one class by the index its PropertyDescriptors give.
 */
public interface PropertyAccessor {
  Object __pika$PropertyGet(Object $this, int index);

  void __pika$PropertySet(Object $this, int index, Object value);
}
