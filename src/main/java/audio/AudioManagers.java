/*
 * Returns the context's system AudioManager by casting what getSystemService gives.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;

/** Looks up the audio service. */
public final class AudioManagers {
    public static AudioManager get(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
