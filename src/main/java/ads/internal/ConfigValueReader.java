package ads.internal;

public interface ConfigValueReader {

    /**
     * Each getter takes a primitive fallback but returns a boxed value.
     */
    Boolean getBoolean2(String key, boolean defaultValue);

    Long getLong2(String key, long defaultValue);

    String getString2(String key, String defaultValue);

    Double getDouble(String key, double defaultValue);
}
