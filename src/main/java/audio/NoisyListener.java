/*
 * Holds the player that a noisy-audio event is delivered to.
 */
package audio;

import player.PlayerCore;

/** Hands a noisy-audio event to the player. */
public class NoisyListener {
    public final PlayerCore player;

    public NoisyListener(PlayerCore player) {
        this.player = player;
    }
}
