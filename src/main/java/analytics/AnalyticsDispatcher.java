/*
 * Stamps analytics events with the elapsed-realtime clock and hands each one to the listener set,
 * queuing it and then flushing at once.
 */
package analytics;

import android.os.SystemClock;

import media.ListenerSet;

/** Sends analytics events, stamped with their time, to its listeners. */
public class AnalyticsDispatcher {
    public final ListenerSet listeners = new ListenerSet();

    /**
     * Elapsed realtime counts from boot, including deep sleep, so stamps stay ordered even when
     * the wall clock is changed.
     */
    public Long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Each send flushes right after queuing, so no event waits for a later call; the action
     * contributes only its code.
     */
    public void send(Object eventTime, int eventId, EventAction action) {
        listeners.queueEvent(eventId, action.code, eventTime);
        listeners.flush();
    }
}
