/*
 * Collects the children's state into one bundle that outlives each restore, so a restore merges
 * into it rather than replacing it.
 */
package fragments;

import android.os.Bundle;

/** The state of a page's children; restore adds a saved bundle's entries to it. */
public class StateRegistry {
    public final Bundle state = new Bundle();

    /**
     * A null bundle is ignored; when a key is already present, the saved entry overwrites it.
     */
    public void restore(Bundle saved) {
        if (saved != null) {
            state.putAll(saved);
        }
    }
}
