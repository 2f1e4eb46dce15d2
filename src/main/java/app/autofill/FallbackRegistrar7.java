/*
 * Provides one shared fault handler that throws on every handle call, and registers twelve
 * Descriptor entries, numbered 1 to 12 and all under the default policy, when the class is
 * initialized.
 */
package app.autofill;

import app.camera.Registries;
import handlers.FaultHandler;

public final class FallbackRegistrar7 implements FaultHandler {
    public static final FallbackRegistrar7 INSTANCE = new FallbackRegistrar7();

    @Override
    public final void handle(Object value, Object target) {
        // Never returns normally: the object thrown is whatever Registries.unsupported builds from
        // value.
        throw Registries.unsupported(value);
    }

    static {
        // Static initializers run in text order, so INSTANCE already exists here, and this block
        // runs only once per class loader; numbers 1 to 4 repeat ones the other registrar classes
        // also register.
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(1, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(2, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(3, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(4, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(5, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(6, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(7, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(8, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(9, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(10, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(11, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(12, Policy.DEFAULT)));
    }
}
