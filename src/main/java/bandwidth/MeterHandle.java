/*
 * Holds the estimator that network type changes are passed on to.
 */
package bandwidth;

/** A network type listener that hands changes on to its estimator. */
public class MeterHandle {
    public final BandwidthEstimator estimator;

    public MeterHandle(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
