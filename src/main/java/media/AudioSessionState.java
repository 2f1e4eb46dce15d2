/*
 * State shared by the session owner and SessionIdTask. The id is null until set, and the
 * copy-on-write list lets listeners be added while a task iterates its snapshot.
 */
package media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/** The current audio session id and the listeners told of it on the handler's thread. */
public class AudioSessionState {
    public Integer sessionId;
    public final HandlerWrapper handler;
    public final List<IntConsumer> listeners = new CopyOnWriteArrayList<>();

    public AudioSessionState(HandlerWrapper handler) {
        this.handler = handler;
    }
}
