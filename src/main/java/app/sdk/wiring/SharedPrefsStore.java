/*
 * Unencrypted key-value store over SharedPreferences, created lazily by PlainTextPrefsProvider. It
 * supports string reads and writes, an integer status bar colour and a full clear. Writes use
 * apply, so they reach disk later but are visible to reads at once.
 */
package app.sdk.wiring;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain-text preferences store.
 */
public final class SharedPrefsStore implements SettingsStore {
    public final Context context;
    public final Lazy<SharedPreferences> prefs;

    public SharedPrefsStore(Context context) {
        this.context = context;
        this.prefs = LazyKt.lazy(new PlainTextPrefsProvider(this));
    }

    public final String getString(String key, String defaultValue) {
        String value = prefs.getValue().getString(key, defaultValue);
        // A missing key gives defaultValue, and the null check keeps the result non-null whenever
        // defaultValue is non-null.
        return value != null ? value : defaultValue;
    }


    public final void clear() {
        prefs.getValue().edit().clear().apply();
    }

    public final void setStatusBarColor(int color) {
        SharedPreferences.Editor edit = prefs.getValue().edit();
        // Stored as an int, so calling getString on this key would throw ClassCastException.
        edit.putInt("status_bar_color", color);
        edit.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor edit = prefs.getValue().edit();
        edit.putString(key, value);
        edit.apply();
    }
}
