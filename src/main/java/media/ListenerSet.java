/*
 * Stores one closure per listener per event and drains them in FIFO order. Events reach listeners
 * only when flush runs, and sendEvent is a queue followed by a flush.
 */
package media;

import analytics.ListenerAction;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners that get events in order: queued events reach them on flush. */
public class ListenerSet {
    /** Gets an event's flag (-1 for none), its action code and its time (null for none). */
    public interface Listener {
        void onEvent(int eventFlag, int code, Object eventTime);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public synchronized void queueEvent(int eventFlag, int code, Object eventTime) {
        for (Listener listener : listeners) {
            // Each listener gets its own closure at queue time, so a listener added later misses
            // events that are already queued.
            queue.add(() -> listener.onEvent(eventFlag, code, eventTime));
        }
    }

    /**
     * Each event is taken under the lock but run outside it, so a listener may queue more events;
     * those run in this same flush, after the ones already ahead of them.
     */
    public void flush() {
        Runnable event;
        while ((event = poll()) != null) {
            event.run();
        }
    }

    private synchronized Runnable poll() {
        return queue.poll();
    }

    public void sendEvent(int eventFlag, ListenerAction action) {
        // Events sent directly carry no time, so listeners see null.
        queueEvent(eventFlag, action.code, null);
        flush();
    }
}
