/*
 * Event value that carries the last camera error, with value-style equality: two events are equal
 * when their errors are equal under Intrinsics.areEqual, which also treats two nulls as equal.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorEvent implements CameraEvent {

    public final pipe.CameraError lastCameraError;

    public CameraErrorEvent(pipe.CameraError lastCameraError) {
        this.lastCameraError = lastCameraError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraErrorEvent)) {
            return false;
        }
        CameraErrorEvent cameraErrorEvent = (CameraErrorEvent) obj;
        return Intrinsics.areEqual(this.lastCameraError, cameraErrorEvent.lastCameraError);
    }

    /**
     * Hashes only the error's numeric code, so a null error yields 0.
     */
    public final int hashCode() {
        pipe.CameraError error = this.lastCameraError;
        if (error == null) {
            return 0;
        }
        return Integer.hashCode(error.code);
    }

    public final String toString() {
        return "Error(lastCameraError=" + this.lastCameraError + ")";
    }
}
