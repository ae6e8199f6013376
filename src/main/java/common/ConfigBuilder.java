/*
 * Abstract chained builder that sets enabled and limit, then builds a DetectorConfig.
 */
package common;

public abstract class ConfigBuilder {
    public abstract DetectorConfig build();

    public abstract ConfigBuilder setEnabled(boolean enabled);

    public abstract ConfigBuilder setLimit(int limit);
}
