package media;

import java.lang.ref.WeakReference;

/** Tells a weakly held listener the current network type from its source. */
public class NetworkTypeWatcher {
    /** The current network type: 0 unknown, 1 offline, 8 other, the rest a real network. */
    public interface TypeSource {
        int getNetworkType();
    }

    public final WeakReference listenerRef;
    public final TypeSource typeSource;

    public NetworkTypeWatcher(Object listener, TypeSource typeSource) {
        this.listenerRef = new WeakReference(listener);
        this.typeSource = typeSource;
    }
}
