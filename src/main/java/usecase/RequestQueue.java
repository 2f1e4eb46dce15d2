/*
 * Drains its ring deque front to back; a request queued while process runs is handled in the same
 * call, because the loop polls until the deque is empty.
 */
package usecase;

import collections.RingDeque;

/** Requests waiting their turn; process runs every queued one, oldest first. */
public class RequestQueue {
    public final RingDeque requests = new RingDeque();

    public void process() {
        Runnable request;
        while ((request = (Runnable) requests.pollFirst()) != null) {
            request.run();
        }
    }
}
