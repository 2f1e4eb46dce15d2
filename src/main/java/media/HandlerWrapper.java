/*
 * A thin wrapper over an Android Handler; post returns false when the handler's looper is
 * quitting.
 */
package media;

import android.os.Handler;

/** Posts tasks to a handler's thread. */
public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
