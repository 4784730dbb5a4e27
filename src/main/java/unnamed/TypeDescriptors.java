package unnamed;

import java.util.Collections;
import java.util.List;

public final class TypeDescriptors {
  public static final TypeDescriptor BOOLEAN = classType(boolean.class, false, null);
  public static final TypeDescriptor STRING = classType(String.class, false, null);

  private TypeDescriptors() {
  }

  public static TypeDescriptor classType(Class<?> type, boolean nullable, ClassDescriptor descriptor) {
    return new TypeDescriptor(type, nullable, descriptor, Collections.emptyList());
  }

  public static TypeDescriptor genericType(Class<?> type, boolean nullable, List<TypeDescriptor> arguments) {
    return new TypeDescriptor(type, nullable, null, arguments);
  }
}
