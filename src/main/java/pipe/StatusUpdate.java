/*
 * Carries one untyped status value between camera coroutines.
 */
package pipe;

/** One camera status update. */
public final class StatusUpdate {
    public final Object value;

    public StatusUpdate(Object value) {
        this.value = value;
    }
}
