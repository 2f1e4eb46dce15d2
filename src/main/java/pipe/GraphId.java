/*
 * Holds a graph's name; the shared COUNTER supplies the numbers in names such as CameraGraph-1.
 */
package pipe;

/** A camera graph's name; COUNTER numbers the graphs. */
public final class GraphId {
    public static final atomic.AtomicCounter COUNTER = new atomic.AtomicCounter();
    public final String name;

    public GraphId(String name) {
        this.name = name;
    }
}
