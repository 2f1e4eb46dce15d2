/*
 * One immutable empty list shared by all callers; adding to it throws
 * UnsupportedOperationException.
 */
package collections;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public class EmptyLists {
    public static final List EMPTY = Collections.emptyList();
}
