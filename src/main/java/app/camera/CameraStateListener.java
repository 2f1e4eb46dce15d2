/*
 * Single-method callback that receives each session event as an untyped Object.
 */
package app.camera;

/** Takes a camera session's events; handed in by the camera host. */
public interface CameraStateListener {
    void handleCameraEvent(Object event);
}
