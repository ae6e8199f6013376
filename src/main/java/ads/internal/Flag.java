/*
 * A typed configuration flag with a key and a default value; subclasses read the live value from
 * JSON, a Bundle or SharedPreferences. Every constructor call registers the new flag through
 * FlagRegistryHolder.getInstance().registerFlag, so each flag is registered as soon as it exists.
 * createExperimentIdFlag also registers its flag as pending.
 */
package ads.internal;

import ads.remote.FlagRegistryHolder;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag {
    private final int type;
    private final String key;
    private final Object defaultValue;

    Flag(int type, String key, Object defaultValue, FlagMarker marker) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        FlagRegistryHolder.getInstance().registerFlag(this);
    }

    /**
     * Float, int, long and string flags are created with type 1; only createBooleanFlag passes its
     * type argument on.
     */
    public static Flag createFloatFlag(int type, String key, float value) {
        return new FloatFlag(1, key, Float.valueOf(value));
    }

    public static Flag createIntFlag(int type, String key, int value) {
        return new IntFlag(1, key, Integer.valueOf(value));
    }

    public static Flag createLongFlag(int type, String key, long value) {
        return new LongFlag(1, key, Long.valueOf(value));
    }

    public static Flag createBooleanFlag(int type, String key, Boolean value) {
        return new BooleanFlag(type, key, value);
    }

    public static Flag createStringFlag(int type, String key, String value) {
        return new StringFlag(1, key, value);
    }

    public static Flag createExperimentIdFlag(int type, String key) {
        // The key and the null default are fixed here, so every call creates a separate flag for
        // the same experiment-id key.
        Flag flag = Flag.createStringFlag(1, "gads:sdk_core_constants:experiment_id", null);
        FlagRegistryHolder.getInstance().registerPendingFlag(flag);
        return flag;
    }

    public final int getType() {
        return this.type;
    }

    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    public final String getKey() {
        return this.key;
    }

    protected abstract Object fromJson(JSONObject json);

    public abstract Object fromBundle(Bundle bundle);

    protected abstract Object fromPrefs(SharedPreferences prefs);
}
