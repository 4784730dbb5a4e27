package unnamed;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders stored push key entries by their "updated" time, newest first when {@code order} is 1
 * (oldest first for -1). Each entry's time is read once into {@code updatedTimes}.
 */
public final class TakeComparator implements Comparator<Map.Entry<String, ?>> {
    private final int order;
    private final RecentList updatedTimes;

    public TakeComparator(int order, RecentList updatedTimes) {
        this.order = order;
        this.updatedTimes = updatedTimes;
    }

    @Override
    public int compare(Map.Entry<String, ?> a, Map.Entry<String, ?> b) {
        return order * Long.compare(updated(b), updated(a));
    }

    private long updated(Map.Entry<String, ?> entry) {
        Long updated = updatedTimes.get(entry.getKey());
        if (updated == null) {
            try {
                updated = new JSONObject(String.valueOf(entry.getValue())).optLong("updated", 0L);
            } catch (JSONException e) {
                updated = 0L;
            }
            updatedTimes.put(entry.getKey(), updated);
        }
        return updated;
    }
}
