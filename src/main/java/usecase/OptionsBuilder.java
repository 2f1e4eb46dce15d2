/*
 * build copies the current options into a new insertion-ordered map, so later edits to the builder
 * don't change a config it has already built.
 */
package usecase;

import config.ConfigBuilder;
import config.MutableOptions;
import config.OutputConfig;
import java.util.LinkedHashMap;

/** Builds a use case's config; kind tells which use case, as ContinuationHandler case 6 reads it. */
public class OptionsBuilder implements ConfigBuilder {
    public final int kind;
    public final MutableOptions options;

    public OptionsBuilder(int kind, MutableOptions options) {
        this.kind = kind;
        this.options = options;
    }

    public OutputConfig build() {
        return new OutputConfig(new LinkedHashMap(options.values));
    }
}
