/*
 * Keeps the owning sink and a stall time, which is zero until something sets it.
 */
package sink;

/** Tracks how long the owner's playback position has not moved. */
public class PositionTracker {
    public final AudioSink owner;
    public long stallTime;

    public PositionTracker(AudioSink owner) {
        this.owner = owner;
    }
}
