/*
 * Wraps a Surface that is released only on the first close; later closes do nothing.
 */
package config;

import android.view.Surface;

/** A surface handed out before its consumer is ready; closing it releases the surface once. */
public class DeferredSurface {
    public final Surface surface;
    public boolean closed;

    public DeferredSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Synchronized so two threads cannot both see closed as false and release the surface twice.
     */
    public synchronized void close() {
        if (!closed) {
            closed = true;
            surface.release();
        }
    }
}
