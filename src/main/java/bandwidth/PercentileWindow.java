/*
 * Holds a list of samples, a sort-order marker starting at -1, the next sample index and the
 * summed weight.
 */
package bandwidth;

import java.util.ArrayList;

/** Weighted bitrate samples over a sliding window. */
public class PercentileWindow {
    public final ArrayList samples = new ArrayList();
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
