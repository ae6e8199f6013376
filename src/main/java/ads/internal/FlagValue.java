/*
 * Typed flag description holding a key, a default and a type code (1 boolean, 2 long, 3 double, 4
 * string) set by the factory methods. getValue looks up the registered config reader from
 * ConfigRegistry and calls the reader method matching the type code, passing the default for the
 * reader to fall back on.
 */
package ads.internal;

public class FlagValue {
    private final String key;
    private final Object defaultValue;
    private final int type;

    protected FlagValue(String key, Object defaultValue, int type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public static FlagValue doubleFlag(String key, double defaultValue) {
        // The double is boxed to a Double, which the (Double) cast in getValue expects; a default
        // whose class differs from the type code would fail there with ClassCastException.
        return new FlagValue(key, defaultValue, 3);
    }

    public static FlagValue longFlag(String key, long defaultValue) {
        return new FlagValue(key, defaultValue, 2);
    }

    public static FlagValue stringFlag(String key, String defaultValue) {
        return new FlagValue(key, defaultValue, 4);
    }

    public static FlagValue booleanFlag(String key, boolean defaultValue) {
        return new FlagValue(key, defaultValue, 1);
    }

    public final Object getValue() {
        ConfigValueReader reader = ConfigRegistry.getConfigReader();
        // Before a reader is registered, the miss is reported and the default is returned without
        // any lookup.
        if (reader == null) {
            ConfigRegistry.reportMissingReader();
            return this.defaultValue;
        } else {
            // Example: a long flag has type 2, so typeIndex 1 selects getLong. Any type outside 1
            // to 3 is read as a string.
            int typeIndex = this.type - 1;
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    return typeIndex != 2 ? reader.getString(this.key, (String) this.defaultValue) : reader.getDouble(this.key, (Double) this.defaultValue);
                } else {
                    return reader.getLong(this.key, (Long) this.defaultValue);
                }
            } else {
                return reader.getBoolean(this.key, (Boolean) this.defaultValue);
            }
        }
    }
}
