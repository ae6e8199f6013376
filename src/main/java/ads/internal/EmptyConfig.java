/*
 * Package-private class whose constructor accepts a ConfigBase and stores nothing.
 */
package ads.internal;

final class EmptyConfig {
    EmptyConfig(ConfigBase config) {
        super();
    }
}
