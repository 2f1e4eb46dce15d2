/*
 * Keeps a global list of descriptor-class and Registration pairs. createEntry builds an immutable
 * pair and register appends it. The copy-on-write list lets readers iterate without locking while
 * entries are added, and nothing removes duplicates.
 */
package app.camera;

import app.autofill.Registration;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered entries, each a descriptor class with its registration. */
public final class Registries {
    public static final List<Map.Entry<Class, Registration>> ENTRIES = new CopyOnWriteArrayList<>();

    /**
     * Returns the exception rather than throwing it, so callers write throw unsupported(x).
     */
    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }

    public static Map.Entry<Class, Registration> createEntry(Class descriptor, Registration registration) {
        return new AbstractMap.SimpleImmutableEntry<>(descriptor, registration);
    }

    public static void register(Map.Entry<Class, Registration> entry) {
        ENTRIES.add(entry);
    }
}
