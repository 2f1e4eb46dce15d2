/*
 * Pairs a context with the shared audio session state; both references are fixed at construction.
 */
package player;

import android.content.Context;

import media.AudioSessionState;

/** Owns the audio session state for a context. */
public class AudioSessionOwner {
    public final Context context;
    public final AudioSessionState audioState;

    public AudioSessionOwner(Context context, AudioSessionState audioState) {
        this.context = context;
        this.audioState = audioState;
    }
}
