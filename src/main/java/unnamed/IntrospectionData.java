/*
 * Supplies the ClassDescriptor whose property accessors read and write a class's values.
 */
package unnamed;

public interface IntrospectionData {
  ClassDescriptor getDescriptor();
}
