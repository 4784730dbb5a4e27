package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values last put, at most {@code capacity} of them; the least recently used goes first. */
public final class RecentList extends LinkedHashMap<String, Long> {
    private final int capacity;

    public RecentList(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
        return size() > capacity;
    }
}
