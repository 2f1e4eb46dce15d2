/*
 * Links a context with a NoisyReceiver; the constructor also sets the receiver's state to this
 * registration. enabled starts false.
 */
package audio;

import android.content.Context;

/** A NoisyReceiver registered with a context; enabled while it should act on broadcasts. */
public class ReceiverRegistration {
    public final Context context;
    public final NoisyReceiver receiver;
    public boolean enabled;

    public ReceiverRegistration(Context context, NoisyReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
        receiver.state = this;
    }
}
