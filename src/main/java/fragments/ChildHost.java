/*
 * Gives each page's child host its own StateRegistry, created with the host and never replaced.
 */
package fragments;

/** Hosts a page's children and keeps their state. */
public class ChildHost {
    public final StateRegistry stateRegistry = new StateRegistry();
}
