/*
 * A single shared empty map: every AbstractMap query reads the empty entry set, and put throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The empty, unmodifiable map of arguments.
 */
public final class EmptyArgumentMap extends AbstractMap<String, Object> {
  public static final EmptyArgumentMap INSTANCE = new EmptyArgumentMap();

  private EmptyArgumentMap() {
  }

  @Override
  public Set<Entry<String, Object>> entrySet() {
    return Collections.emptySet();
  }
}
