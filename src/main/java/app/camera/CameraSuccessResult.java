/*
 * Result value that wraps the camera that was opened, with equality and hashing taken from the
 * wrapped ActiveCamera.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSuccessResult implements CameraResult {

    public final ActiveCamera activeCamera;

    public CameraSuccessResult(ActiveCamera activeCamera) {
        this.activeCamera = activeCamera;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSuccessResult)) {
            return false;
        }
        CameraSuccessResult cameraSuccessResult = (CameraSuccessResult) obj;
        return Intrinsics.areEqual(this.activeCamera, cameraSuccessResult.activeCamera);
    }

    /**
     * Unlike equals, which goes through Intrinsics.areEqual, this calls hashCode on the field
     * directly, so it needs a non-null activeCamera.
     */
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ")";
    }
}
