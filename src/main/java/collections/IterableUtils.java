package collections;

import java.util.Collection;

/** Sizing helpers for iterables. */
public class IterableUtils {
    /** The size of a collection, else 10: a capacity hint for a list built from the iterable. */
    public static int sizeOrDefault(Iterable items) {
        // Example: a 3-element Set gives 3, while a plain Iterable gives 10 because its size is
        // unknown without walking it.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
