package unnamed;

import java.util.Map;

/**
 * An annotation on a described class or member: its class, its flags and its arguments by name.
 */
public final class AnnotationDescriptor {
  public final Class<?> type;
  public final int flags;
  public final Map<String, Object> arguments;

  public AnnotationDescriptor(Class<?> type, int flags, Map<String, Object> arguments) {
    this.type = type;
    this.flags = flags;
    this.arguments = arguments;
  }
}
