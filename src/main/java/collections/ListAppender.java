package collections;

import java.util.ArrayList;

/** Appends lists to an accumulator. */
public class ListAppender {
    /**
     * Appends every element of items to the end of into, in order.
     */
    public static void addAll(ArrayList items, ArrayList into) {
        into.addAll(items);
    }
}
