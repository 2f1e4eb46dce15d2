/*
 * A single-method callback that gets a value together with the target it concerns.
 */
package handlers;

/** Handles a value for a target. */
public interface FaultHandler {
    void handle(Object value, Object target);
}
