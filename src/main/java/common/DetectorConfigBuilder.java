/*
 * Collects a name, an enabled flag and a limit through setters that each return the builder for
 * chaining. build returns a DetectorConfig whose getters give back those values. Values never set
 * stay null, false and 0.
 */
package common;

/**
 * The builder that DetectorConfig.create starts: it keeps the name, flag and limit and builds a
 * DetectorConfig holding them.
 */
final class DetectorConfigBuilder extends ConfigBuilder {
    private String name;
    private boolean enabled;
    private int limit;

    ConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public ConfigBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public DetectorConfig build() {
        // Copied into final locals so the returned config keeps the values from this moment.
        // Calling a setter after build affects only configs built later, never ones already
        // returned.
        final String name = this.name;
        final boolean enabled = this.enabled;
        final int limit = this.limit;
        return new DetectorConfig() {
            @Override
            public int getLimit() {
                return limit;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public boolean isEnabled() {
                return enabled;
            }
        };
    }
}
