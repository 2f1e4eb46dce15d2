/*
 * Queues release actions and runs them in one synchronized pass, then empties the list so a second
 * release runs nothing.
 */
package lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Something a ReleaseTask lets go of: its release actions run once, in the order added. */
public class ReleaseTarget {
    public final List<Runnable> actions = new ArrayList<>();

    public synchronized void release() {
        for (Runnable action : actions) {
            action.run();
        }
        // Because clearing comes after the loop, an action that throws leaves every action in the
        // list, and the exception propagates.
        actions.clear();
    }
}
