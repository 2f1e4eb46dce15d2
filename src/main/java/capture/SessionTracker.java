/*
 * volatile, so an operation set on one thread is seen by readers on other threads.
 */
package capture;

/** Tracks the capture session's operation in progress, if any. */
public class SessionTracker {
    public volatile Object pendingOperation;
}
