/*
 * Holds a stall flag, volatile so that a write from another thread is seen.
 */
package sink;

/** Where audio goes; stalled once playback stops advancing. */
public class AudioOutput {
    public volatile boolean stalled;
}
