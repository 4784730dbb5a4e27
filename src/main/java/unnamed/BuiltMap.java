/*
 * Wraps a map, such as the one BiMapBase.buildMap makes, in an unmodifiable view; AbstractMap
 * answers lookups and size through entrySet, in the wrapped map's order.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** An unmodifiable map made by BiMapBase.buildMap. */
public final class BuiltMap extends AbstractMap<Object, Object> {
    public final Map<Object, Object> map;

    public BuiltMap(Map<Object, Object> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
