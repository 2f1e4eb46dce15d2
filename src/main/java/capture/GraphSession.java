/*
 * Holds the one graph factory that every camera graph of the session is built through.
 */
package capture;

/** A capture session that builds its camera graphs through one factory. */
public class GraphSession {
    public final pipe.GraphFactory graphFactory;

    public GraphSession(pipe.GraphFactory graphFactory) {
        this.graphFactory = graphFactory;
    }
}
