/*
 * An immutable zoom snapshot; when linearZoom is null, case 8 derives a value from 0 to 1 out of
 * the ratio and its range.
 */
package zoom;

/** A zoom state: the ratio within its range, and the linear zoom if known. */
public class ZoomLevel {
    public final float ratio;
    public final float minRatio;
    public final float maxRatio;
    public final Float linearZoom;

    public ZoomLevel(float ratio, float minRatio, float maxRatio, Float linearZoom) {
        this.ratio = ratio;
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
        this.linearZoom = linearZoom;
    }
}
