/*
 * No equals is defined, so two options with the same name are still different map keys.
 */
package config;

/** A key of a config's options. */
public final class ConfigOption {
    public final String name;

    public ConfigOption(String name) {
        this.name = name;
    }
}
