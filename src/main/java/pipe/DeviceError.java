/*
 * An immutable record of one device error, which the camera registry passes to the holder of that
 * camera.
 */
package pipe;

/** An error a camera device reported, and whether the camera will retry. */
public final class DeviceError {
    public final int errorCode;
    public final boolean willAttemptRetry;

    public DeviceError(int errorCode, boolean willAttemptRetry) {
        this.errorCode = errorCode;
        this.willAttemptRetry = willAttemptRetry;
    }
}
