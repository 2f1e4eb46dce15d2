/*
 * Result value that wraps the last camera error, compared by value: equals passes the wrapped
 * errors to Intrinsics.areEqual, so two results that both hold null are equal.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorResult implements CameraResult {

    public final pipe.CameraError lastCameraError;

    public CameraErrorResult(pipe.CameraError lastCameraError) {
        this.lastCameraError = lastCameraError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraErrorResult)) {
            return false;
        }
        CameraErrorResult cameraErrorResult = (CameraErrorResult) obj;
        return Intrinsics.areEqual(this.lastCameraError, cameraErrorResult.lastCameraError);
    }

    /**
     * Only the error's code feeds the hash; a missing error hashes to 0.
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
