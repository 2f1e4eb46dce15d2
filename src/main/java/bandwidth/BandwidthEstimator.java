/*
 * Keeps the state of a bandwidth estimate: the current bitrate, network type, country code, stream
 * count, and per-sample and total byte and time counters. It also holds a table of initial bitrate
 * estimates per network type and the listeners each sample is pushed to.
 */
package bandwidth;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A bandwidth estimate: the bitrate, its sample counters, and the listeners told of each sample. */
public class BandwidthEstimator {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;

    /** Told of each sample: elapsed ms, bytes transferred and the bitrate estimate. */
    public interface SampleListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }

    public final Context context;
    public final boolean resetOnNetworkTypeChange;
    /**
     * Starts empty; a network type missing from it falls back to DEFAULT_INITIAL_BITRATE_ESTIMATE.
     */
    public final Map<Integer, Long> initialBitrateEstimates = new HashMap<>();
    /**
     * Copy-on-write, so listeners may be added or removed while notifyBandwidthSample is
     * iterating; each pass walks the snapshot taken when it began.
     */
    public final List<SampleListener> listeners = new CopyOnWriteArrayList<>();
    public final PercentileWindow percentileWindow = new PercentileWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;

    public BandwidthEstimator(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    /**
     * networkType is boxed to an Integer key. Example: with {1 → 2,000,000} stored, type 1 gives
     * 2,000,000 and any other type gives 1,000,000.
     */
    public long initialBitrateEstimate(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        return estimate != null ? estimate : DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    /**
     * Calls each listener on the calling thread, in the order they were added.
     */
    public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        for (SampleListener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
        }
    }
}
