/*
 * A HandlerThread named RenderThread. shutdown uses quitSafely, so messages already due are
 * handled before the looper stops, and later posts are dropped.
 */
package render;

import android.os.HandlerThread;

/** The thread rendering runs on; shutdown ends it once the queued work is done. */
public class RenderThread extends HandlerThread {
    public RenderThread() {
        super("RenderThread");
    }

    public void shutdown() {
        quitSafely();
    }
}
