/*
 * A gate built on the object's monitor: waiters re-check released in a loop, and signal only wakes
 * them.
 */
package sync;

/** Waiters block in await until the latch is released and signalled. */
public class Latch {
    public volatile boolean released;

    public synchronized void await() throws InterruptedException {
        // The loop covers spurious wakeups and signals sent before released is set; such a waiter
        // goes back to waiting.
        while (!released) {
            wait();
        }
    }

    public synchronized void signal() {
        // signal does not set released, so released must be set first, or the woken waiters sleep
        // again.
        notifyAll();
    }
}
