package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuple.RecordScore;

/** Maps made from key/value pairs, keeping their order. */
public class MapUtils {
    /**
     * A repeated key keeps its first position but takes its last value: (a,1),(b,2),(a,3) gives
     * {a=3, b=2}.
     */
    public static Map mapOf(RecordScore[] entries) {
        Map map = new LinkedHashMap(entries.length);
        for (RecordScore entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }
}
