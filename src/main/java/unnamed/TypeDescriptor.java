package unnamed;

import java.util.List;

/**
 * The type of a property: its class, whether it takes null, the descriptor of a described class
 * (else null), and its type arguments.
 */
public final class TypeDescriptor {
  public final Class<?> type;
  public final boolean nullable;
  public final ClassDescriptor descriptor;
  public final List<TypeDescriptor> arguments;

  public TypeDescriptor(Class<?> type, boolean nullable, ClassDescriptor descriptor, List<TypeDescriptor> arguments) {
    this.type = type;
    this.nullable = nullable;
    this.descriptor = descriptor;
    this.arguments = arguments;
  }
}
