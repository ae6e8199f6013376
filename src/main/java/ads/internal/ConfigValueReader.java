/*
 * Declares typed lookups of config values by string key, with each call passing a default value.
 */
package ads.internal;

public interface ConfigValueReader {

    Boolean getBoolean(String key, boolean defaultValue);

    Long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    Double getDouble(String key, double defaultValue);
}
