/*
 * Holds the delegate on whose behalf the session is watched.
 */
package config;

/** Watches a session on behalf of its delegate. */
public class SessionObserver {
    public final Object delegate;

    public SessionObserver(Object delegate) {
        this.delegate = delegate;
    }
}
