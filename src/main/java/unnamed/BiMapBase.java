package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects key/value pairs in the order they are put; put and putAll return the builder so calls
 * chain. The two numbers are the initial room for keys and for values.
 */
public class BiMapBase {
    public final ArrayList<Object> keys;
    public final ArrayList<Object> values;

    public BiMapBase(int keyCapacity, int valueCapacity) {
        this.keys = new ArrayList<>(keyCapacity);
        this.values = new ArrayList<>(valueCapacity);
    }

    public BiMapBase put(Object key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    /** Puts each Map.Entry of the iterable. */
    public BiMapBase putAll(Iterable iterable) {
        for (Object entry : iterable) {
            put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        return this;
    }

    /** A map of the pairs put so far; where a key was put twice, the last value stays. */
    public BuiltMap buildMap() {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            map.put(keys.get(i), values.get(i));
        }
        return new BuiltMap(map);
    }
}
