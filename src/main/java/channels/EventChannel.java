/*
 * A LinkedBlockingQueue capped at the given capacity. trySend uses offer, which returns false at
 * once when the queue is full, so callers get a SendFailure instead of waiting.
 */
package channels;

import java.util.concurrent.LinkedBlockingQueue;

/** A bounded channel; trySend never waits: Unit when queued, a SendFailure when full. */
public class EventChannel extends LinkedBlockingQueue {
    public EventChannel(int capacity) {
        super(capacity);
    }

    public Object trySend(Object element) {
        return offer(element) ? kotlin.Unit.INSTANCE : new SendFailure();
    }
}
