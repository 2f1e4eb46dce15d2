/*
 * Pairs an int id with its Policy; both are fixed at construction and stored as given.
 */
package app.autofill;

/** A registered id with its policy. */
public class Registration {
    public final int id;
    public final Policy policy;

    public Registration(int id, Policy policy) {
        this.id = id;
        this.policy = policy;
    }
}
