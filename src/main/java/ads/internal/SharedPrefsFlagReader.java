/*
 * Reads typed flag values from the preferences of its owning FlagReader and returns the caller's
 * default when a key is absent. When a key holds a different stored type, SharedPreferences throws
 * ClassCastException. The reader catches it and reads the value in a related form, such as a
 * string or an int.
 */
package ads.internal;

final class SharedPrefsFlagReader implements ConfigValueReader {
    final FlagReader owner;

    SharedPrefsFlagReader(FlagReader reader) {
        super();
        this.owner = reader;
    }

    public final String getString(String key, String defaultValue) {
        return FlagReader.getPreferences(this.owner).getString(key, defaultValue);
    }

    public final Double getDouble(String key, double defaultValue) {
        try {
            // Doubles go through float, and the default is narrowed too; for example, 0.1 comes
            // back as about 0.10000000149.
            return Double.valueOf(((double)FlagReader.getPreferences(this.owner).getFloat(key, ((float)defaultValue))));
        }
        catch(ClassCastException e) {
            return Double.valueOf(FlagReader.getPreferences(this.owner).getString(key, String.valueOf(defaultValue)));
        }
    }

    public final Long getLong(String key, long defaultValue) {
        try {
            return Long.valueOf(FlagReader.getPreferences(this.owner).getLong(key, defaultValue));
        }
        catch(ClassCastException e) {
            // Falls back to an int entry. The default is cast to int, so 4294967297 becomes 1.
            return Long.valueOf(((long)FlagReader.getPreferences(this.owner).getInt(key, ((int)defaultValue))));
        }
    }

    public final Boolean getBoolean(String key, boolean defaultValue) {
        try {
            return Boolean.valueOf(FlagReader.getPreferences(this.owner).getBoolean(key, defaultValue));
        }
        catch(ClassCastException e) {
            return Boolean.valueOf(FlagReader.getPreferences(this.owner).getString(key, String.valueOf(defaultValue)));
        }
    }
}
