/*
 * Receives broadcasts and ignores every action except audio becoming noisy. For that one it posts
 * TaskRunnable case 11 with itself to the handler, so the work runs on the handler's thread rather
 * than inside onReceive. The state field is set by ReceiverRegistration's constructor.
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import app.camera.TaskRunnable;

/** Gets the audio-becoming-noisy broadcast and posts the pause (TaskRunnable case 11). */
public class NoisyReceiver extends BroadcastReceiver {
    public ReceiverRegistration state;
    public final NoisyListener listener;
    public final Handler handler;

    public NoisyReceiver(NoisyListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(new TaskRunnable(11, this));
        }
    }
}
