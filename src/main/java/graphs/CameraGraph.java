/*
 * Ties a graph's config to the GraphId that names it; both are fixed at construction and neither
 * is checked for null.
 */
package graphs;

/** A camera graph: its config and its name. */
public final class CameraGraph {
    public final pipe.GraphConfig config;
    public final pipe.GraphId id;

    public CameraGraph(pipe.GraphConfig config, pipe.GraphId id) {
        this.config = config;
        this.id = id;
    }
}
