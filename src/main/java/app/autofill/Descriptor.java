package app.autofill;

/** Marks the kind that registrations are made under. */
public interface Descriptor {
}
