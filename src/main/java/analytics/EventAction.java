/*
 * Wraps the int code that picks which listener callback an analytics event runs.
 */
package analytics;

/** The listener callback an analytics event runs, by code. */
public class EventAction {
    public final int code;

    public EventAction(int code) {
        this.code = code;
    }
}
