package collections;

import java.util.List;

/** List helpers. */
public final class Lists {
    /**
     * Matching uses the elements' equals.
     */
    public static boolean contains(List list, Object element) {
        return list.contains(element);
    }
}
