/*
 * OptionSource that holds a Map given at construction.
 */
package ads.internal;

import java.util.Map;

import options.OptionSource;

public final class MapBackedConfig implements OptionSource {
    private final Map values;

    public MapBackedConfig(Map values) {
        this.values = values;
    }
}
