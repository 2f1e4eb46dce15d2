/*
 * Wraps the CameraId of an open camera; equals is not overridden, so two openings of one camera
 * stay distinct objects.
 */
package app.camera;

/** A camera while it is open; each opening is its own instance. */
public final class ActiveCamera {
    public final pipe.CameraId cameraId;

    public ActiveCamera(pipe.CameraId cameraId) {
        this.cameraId = cameraId;
    }

    public String toString() {
        return "ActiveCamera(cameraId=" + cameraId + ")";
    }
}
