/*
 * Pairs a capacity-bounded channel, which rejects sends when full, with an unbounded deque; both
 * start empty.
 */
package events;

/** A camera's events: a bounded channel for new ones and a deque of pending ones. */
public class EventQueue {
    public final channels.EventChannel channel;
    public final collections.RingDeque pending = new collections.RingDeque();

    public EventQueue(int capacity) {
        channel = new channels.EventChannel(capacity);
    }
}
