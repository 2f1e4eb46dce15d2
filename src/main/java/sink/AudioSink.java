/*
 * Owns exactly one AudioOutput, created together with the sink.
 */
package sink;

/** Feeds its output and tracks the playback position. */
public class AudioSink {
    public final AudioOutput output = new AudioOutput();
}
