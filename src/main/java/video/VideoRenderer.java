/*
 * Owns its render thread; release asks it to quit once the work already due is handled.
 */
package video;

import render.RenderThread;

/** Renders video on its own render thread; release shuts that thread down. */
public class VideoRenderer {
    public final RenderThread thread;

    public VideoRenderer(RenderThread thread) {
        this.thread = thread;
    }

    public void release() {
        thread.shutdown();
    }
}
