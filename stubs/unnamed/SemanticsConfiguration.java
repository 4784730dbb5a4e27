package unnamed;

import java.util.LinkedHashMap;

// Stands in for the UI toolkit's semantics configuration: semantics properties by key.
public final class SemanticsConfiguration extends LinkedHashMap<String, Object> {
}
