/*
 * Marks itself released under its own lock; calling release again changes nothing.
 */
package resources;

/** A resource kept in a ResourceMap until its owner releases it. */
public class TrackedResource {
    public boolean released;

    public synchronized void release() {
        released = true;
    }
}
