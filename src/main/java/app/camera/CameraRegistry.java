/*
 * Maps camera ids to device holders and routes a reported camera error to the matching holder's
 * error handler as a DeviceError built from the code and retry flag.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class CameraRegistry {

    public final Object lock = new Object();

    public final LinkedHashMap devices = new LinkedHashMap();

    public final void onCameraError(int errorCode, String cameraId, boolean willAttemptRetry) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        CameraDeviceHolder holder;
        // Only the map lookup runs under the lock; the handler is called after the lock is
        // released, and an id with no holder is ignored.
        synchronized (this.lock) {
            holder = (CameraDeviceHolder) this.devices.get(new pipe.CameraId(cameraId));
        }
        if (holder == null) {
            return;
        }
        holder.errorHandler.handle(new pipe.DeviceError(errorCode, willAttemptRetry));
    }
}
