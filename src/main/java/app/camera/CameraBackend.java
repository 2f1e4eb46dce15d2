/*
 * Holds the CoroutineScope given at construction; work launched in it ends when that scope is
 * cancelled.
 */
package app.camera;

import kotlinx.coroutines.CoroutineScope;

/** Runs the camera's work within its own coroutine scope. */
public class CameraBackend {
    public final CoroutineScope scope;

    public CameraBackend(CoroutineScope scope) {
        this.scope = scope;
    }
}
