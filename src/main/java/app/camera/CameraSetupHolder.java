/*
 * Holds a camera device setup together with its camera id and the registry that receives camera
 * errors.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSetupHolder {

    public final CameraDevice.CameraDeviceSetup setup;

    public final String cameraId;
    public final CameraRegistry cameraErrorListener;

    public CameraSetupHolder(CameraDevice.CameraDeviceSetup setup, String cameraId, CameraRegistry cameraErrorListener) {
        // Only cameraId and the registry are checked and throw on null; setup is stored unchecked
        // and may be null.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(cameraErrorListener, "cameraErrorListener");
        this.setup = setup;
        this.cameraId = cameraId;
        this.cameraErrorListener = cameraErrorListener;
    }
}
