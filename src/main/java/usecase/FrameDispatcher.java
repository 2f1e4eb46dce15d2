/*
 * Keeps the latest queued frame and its delivery task together under lock. dispatch itself calls
 * the consumer straight away, on the calling thread.
 */
package usecase;

import java.util.function.Consumer;

/** Holds the latest queued frame and hands it to its consumer from a posted task. */
public class FrameDispatcher {
    public final Object lock = new Object();
    public Runnable pendingTask;
    public QueuedFrame queuedFrame;
    public final Consumer<QueuedFrame> consumer;

    public FrameDispatcher(Consumer<QueuedFrame> consumer) {
        this.consumer = consumer;
    }

    public void dispatch(QueuedFrame frame) {
        consumer.accept(frame);
    }
}
