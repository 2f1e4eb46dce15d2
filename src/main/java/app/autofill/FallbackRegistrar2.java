/*
 * Holds a single fault handler whose handle method throws on every call, and registers three
 * Descriptor entries, numbered 1 to 3, under the default policy when the class initializes.
 */
package app.autofill;

import app.camera.Registries;
import handlers.FaultHandler;

public final class FallbackRegistrar2 implements FaultHandler {
    public static final FallbackRegistrar2 INSTANCE = new FallbackRegistrar2();

    @Override
    public final void handle(Object value, Object target) {
        throw Registries.unsupported(value);
    }

    static {
        // Runs once, after INSTANCE exists.
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(1, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(2, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(3, Policy.DEFAULT)));
    }
}
