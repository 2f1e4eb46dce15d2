/*
 * Static pass-throughs to Kotlin collection functions for joining, copying, picking ends and
 * sorting.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers handing on to the Kotlin standard library. */
public class CollectionUtils {
    /** Null prefix, postfix and transform mean none (the 62 marks them as defaults). */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int defaults) {
        // A limit of -1 joins every element. Example: [a, b] with " • " and null prefix and
        // postfix gives "a • b".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /**
     * Returns a new list, so later changes to either one don't reach the other.
     */
    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    /**
     * first and last throw NoSuchElementException on an empty list, whereas firstOrNull returns
     * null.
     */
    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** A new list sorted by the comparator; equal elements keep their order. */
    public static List sortedWith(Comparator comparator, Iterable items) {
        // The comparator comes first here but second in the Kotlin call; sortedWith does not
        // change the input.
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
