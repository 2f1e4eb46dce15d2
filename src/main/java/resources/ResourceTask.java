/*
 * Runs queued steps one per advance while holding the object's lock. The cancel flag is volatile,
 * so a cancel set from another thread is seen by the next advance.
 */
package resources;

import java.util.ArrayDeque;

/** Loads a resource in steps; advance runs the next one, or, once cancelled, drops the rest. */
public class ResourceTask {
    public volatile boolean cancelled;
    public final ArrayDeque<Runnable> steps = new ArrayDeque<>();

    public synchronized void advance() {
        if (cancelled) {
            // Steps still left at cancel are dropped, not run, so a later advance finds nothing
            // even if cancelled is cleared.
            steps.clear();
            return;
        }
        Runnable step = steps.poll();
        if (step != null) {
            step.run();
        }
    }
}
