/*
 * Keeps each added element once and iterates in insertion order; capacity is only the initial
 * size.
 */
package builders;

import java.util.LinkedHashSet;

/** A set being built, keeping the order elements were added in. */
public class ArraySet extends LinkedHashSet {
    public ArraySet(int capacity) {
        super(capacity);
    }
}
