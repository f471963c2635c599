package app.norreren;

import java.util.Comparator;
import java.util.Map;

/** Orders request parameters by key, for signing. */
public class EntryComparator implements Comparator<Map.Entry<String, Object>> {
    @Override
    public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
