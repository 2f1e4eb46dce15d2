/*
 * Holds one volatile int that callers change atomically through the shared UPDATER; renaming the
 * field breaks the updater's lookup.
 */
package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A shared counter, counted up through UPDATER. */
public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");
    public volatile int value;
}
