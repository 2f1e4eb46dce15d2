/*
 * Gives subclasses a toString of their elements joined by ", " inside brackets.
 */
package collections;

import java.util.AbstractCollection;

/** A collection base whose string form names itself instead of recursing. */
public abstract class BaseCollection extends AbstractCollection {
    public String toString() {
        // The limit of -1 means no element cap, so "..." is never appended.
        return kotlin.collections.CollectionsKt.joinToString(this, ", ", "[", "]", -1, "...", new app.camera.ContinuationHandler(-1, this));
    }
}
