/*
 * Lists how a registration is handled; DEFAULT is the only policy defined.
 */
package app.autofill;

/** How a registration is handled. */
public enum Policy {
    DEFAULT
}
