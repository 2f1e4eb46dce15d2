/*
 * A one-method channel that scan results go through.
 */
package scanner;

/** Takes scan results back to the app; handed in by the camera host. */
public interface ResultSink {
    void send(Object result);
}
