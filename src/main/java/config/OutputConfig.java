/*
 * Holds a use case's options keyed by ConfigOption identity, plus three shared keys, with lookups
 * that fall back to a value the caller gives.
 */
package config;

import java.util.Map;

/** A use case's options, fixed once built. */
public class OutputConfig {
    public static final ConfigOption TARGET_ROTATION = new ConfigOption("targetRotation");
    public static final ConfigOption APP_TARGET_ROTATION = new ConfigOption("appTargetRotation");
    public static final ConfigOption TARGET_RESOLUTION = new ConfigOption("targetResolution");
    public final Map options;

    public OutputConfig(Map options) {
        this.options = options;
    }

    public Object retrieveOption(ConfigOption option, Object fallback) {
        // Uses containsKey rather than a null check, so an option stored as null returns null, not
        // the fallback.
        return options.containsKey(option) ? options.get(option) : fallback;
    }

    public int getTargetRotation(int fallback) {
        // A stored non-Integer throws ClassCastException, and a stored null throws
        // NullPointerException on unboxing.
        return (Integer) retrieveOption(TARGET_ROTATION, fallback);
    }
}
