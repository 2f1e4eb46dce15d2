/*
 * Implemented by builders that turn their current options into an OutputConfig.
 */
package config;

/** Builds a fixed config from the options set so far. */
public interface ConfigBuilder {
    OutputConfig build();
}
