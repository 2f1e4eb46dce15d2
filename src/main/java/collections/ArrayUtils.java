/*
 * Turns string arrays into collections: setOf drops duplicates and keeps the order each was first
 * seen, while asList copies and skips nulls.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Sets and lists made from arrays. */
public class ArrayUtils {
    public static Set setOf(String[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    /** The non-null elements, in order. */
    public static List asList(String[] items) {
        // Sized to the array length, an upper bound since nulls are skipped; a null array throws
        // NullPointerException.
        List<String> list = new ArrayList<>(items.length);
        for (String item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
