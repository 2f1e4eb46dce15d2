/*
 * Names the camera that a graph is built for.
 */
package pipe;

/** What a camera graph is built for: the camera it opens. */
public final class GraphConfig {
    public final CameraId camera;

    public GraphConfig(CameraId camera) {
        this.camera = camera;
    }
}
