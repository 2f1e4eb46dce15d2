/*
 * Makes graphs; createGraph builds without looking at closed, so callers must check that flag
 * first.
 */
package pipe;

import graphs.CameraGraph;

/** Creates camera graphs until it is closed. */
public class GraphFactory {
    public final Object lock = new Object();
    public boolean closed;

    public CameraGraph createGraph(GraphConfig config, GraphId id) {
        return new CameraGraph(config, id);
    }
}
