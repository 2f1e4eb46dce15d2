/*
 * Keeps one fault handler instance whose handle method throws on every call, and registers seven
 * Descriptor entries numbered 1 to 7 with the default policy when the class is initialized.
 */
package app.autofill;

import app.camera.Registries;
import handlers.FaultHandler;

public final class FallbackRegistrar3 implements FaultHandler {
    public static final FallbackRegistrar3 INSTANCE = new FallbackRegistrar3();

    @Override
    public final void handle(Object value, Object target) {
        // Throws whatever Registries.unsupported returns for value, so no call completes normally.
        throw Registries.unsupported(value);
    }

    static {
        // Runs once, after the INSTANCE field initializer.
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(1, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(2, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(3, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(4, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(5, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(6, Policy.DEFAULT)));
        Registries.register(Registries.createEntry(Descriptor.class, new Registration(7, Policy.DEFAULT)));
    }
}
