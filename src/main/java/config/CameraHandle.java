/*
 * Holds a camera's info object; cameraInfo returns it unchanged.
 */
package config;

/** The camera a use case is attached to. */
public class CameraHandle {
    public final Object info;

    public CameraHandle(Object info) {
        this.info = info;
    }

    public Object cameraInfo() {
        return info;
    }
}
