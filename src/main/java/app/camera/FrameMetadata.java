/*
 * Looks up capture result values by key in the map it was given; a key absent from the map returns
 * null.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import java.util.Map;

/** The capture result values that came with one frame. */
public class FrameMetadata {
    public final Map values;

    public FrameMetadata(Map values) {
        this.values = values;
    }

    public Object get(CaptureResult.Key key) {
        return values.get(key);
    }
}
