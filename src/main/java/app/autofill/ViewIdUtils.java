/*
 * Wraps the given ArraySet in a read-only view; later changes to that set still show through the
 * result.
 */
package app.autofill;

import java.util.Collections;
import java.util.Set;

import builders.ArraySet;

/** Finishes a set of view ids being built: the result is read-only. */
public class ViewIdUtils {
    public static Set build(ArraySet ids) {
        return Collections.unmodifiableSet(ids);
    }
}
