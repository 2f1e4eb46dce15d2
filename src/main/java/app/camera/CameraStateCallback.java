/*
 * Keeps the events.EventQueue given at construction; the reference is final, so it never changes.
 */
package app.camera;

/** Receives a camera's state changes and queues them as events. */
public class CameraStateCallback {
    public final events.EventQueue eventQueue;

    public CameraStateCallback(events.EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }
}
