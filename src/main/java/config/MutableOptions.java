/*
 * Holds an insertion-ordered copy of an option map, so inserts leave the source alone; inserting
 * an existing option replaces its value in place.
 */
package config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options being set, copied from a config. */
public class MutableOptions {
    public final LinkedHashMap values;

    public MutableOptions(Map from) {
        values = new LinkedHashMap(from);
    }

    public void insert(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
