/*
 * Keeps a listener list that starts empty and is final, so it only changes in place, along with
 * the CoroutineScope given at construction.
 */
package app.camera;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** Hands camera status updates to its listeners, within its own coroutine scope. */
public class CameraStatusMonitor {
    public final List listeners = new ArrayList();
    public final CoroutineScope scope;

    public CameraStatusMonitor(CoroutineScope scope) {
        this.scope = scope;
    }
}
