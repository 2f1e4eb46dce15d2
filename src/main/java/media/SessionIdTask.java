/*
 * A Runnable, meant for posting, that hands one session id to every listener in the shared state.
 */
package media;

import java.util.function.IntConsumer;

/** Tells the state's listeners a new audio session id. */
public class SessionIdTask implements Runnable {
    public final AudioSessionState state;
    public final Integer sessionId;

    /** The int is not stored. */
    public SessionIdTask(AudioSessionState state, Integer sessionId, int i) {
        this.state = state;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        for (IntConsumer listener : state.listeners) {
            // accept takes an int, so sessionId is unboxed here; a null id throws
            // NullPointerException at the first listener, and with no listeners nothing is
            // unboxed.
            listener.accept(sessionId);
        }
    }
}
