/*
 * Wraps the int code that picks which listener callback a plain event runs.
 */
package analytics;

/** The listener callback a plain event runs, by code. */
public class ListenerAction {
    public final int code;

    public ListenerAction(int code) {
        this.code = code;
    }
}
