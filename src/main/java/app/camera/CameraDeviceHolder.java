/*
 * Keeps the ErrorHandler passed in at construction for device errors; the field is final, so the
 * handler is fixed for the holder's life.
 */
package app.camera;

/** A registered camera device and the handler its errors go to. */
public class CameraDeviceHolder {
    /** Handed in by the camera host. */
    public interface ErrorHandler {
        void handle(pipe.DeviceError error);
    }

    public final ErrorHandler errorHandler;

    public CameraDeviceHolder(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
