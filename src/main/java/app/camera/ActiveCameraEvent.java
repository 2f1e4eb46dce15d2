/*
 * Carries the ActiveCamera instance that just became active, as a CameraEvent.
 */
package app.camera;

/** A camera has become active. */
public final class ActiveCameraEvent implements CameraEvent {
    public final ActiveCamera activeCamera;

    public ActiveCameraEvent(ActiveCamera activeCamera) {
        this.activeCamera = activeCamera;
    }
}
