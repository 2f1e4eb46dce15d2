/*
 * Provides a single fault handler that throws on every handle call and registers four Descriptor
 * entries, numbered 1 to 4, with the default policy when the class first initializes.
 */
package app.autofill;

import app.camera.Registries;
import handlers.FaultHandler;

public final class FallbackRegistrar6 implements FaultHandler {
    public static final FallbackRegistrar6 INSTANCE = new FallbackRegistrar6();

    @Override
    public final void handle(Object value, Object target) {
        throw Registries.unsupported(value);
    }

    static {
        // Runs once, after INSTANCE is created.
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(1, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(2, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(3, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(4, Policy.DEFAULT)));
    }
}
