/*
 * Records the play-when-ready flag, which starts true, and the reason for its latest change.
 * updatePlayWhenReady takes the reason first and overwrites both fields without notifying anyone.
 */
package player;

import analytics.AnalyticsDispatcher;

/** The player: whether it plays when ready, why that last changed, and its analytics. */
public class PlayerCore {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public boolean playWhenReady = true;
    public int playWhenReadyChangeReason;

    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = reason;
    }
}
