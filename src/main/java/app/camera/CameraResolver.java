/*
 * Looks a camera up by its string id and returns an untyped Object that the caller must cast.
 */
package app.camera;

/** Finds the camera for an id; handed in by the camera host. */
public interface CameraResolver {
    Object resolveCamera(String cameraId);
}
