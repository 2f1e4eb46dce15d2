/*
 * Single-method callback that takes each event as a plain Object, so implementations must check
 * its type.
 */
package app.camera;

/** Takes the status monitor's events; handed in by the camera host. */
public interface CameraEventListener {
    void onCameraEvent(Object event);
}
