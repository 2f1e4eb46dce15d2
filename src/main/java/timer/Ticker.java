/*
 * Counts ticks under the object's lock, so concurrent tick calls lose no increments.
 */
package timer;

/** Counts ticks. */
public class Ticker {
    public long ticks;

    public synchronized void tick() {
        ticks++;
    }
}
