/*
 * Serves flag values from three sources once initialize has run: the app manifest metadata, a JSON
 * object kept in shared preferences under "flag_configuration", and the preferences themselves.
 * initialize fills these sources under lock, registers for preference changes so the JSON is
 * reloaded when that key changes, and opens initLatch when it finishes. getFlagValue waits on that
 * latch and falls back to the flag's default while the sources are not ready. Preference reads go
 * through ProviderRunner.run.
 */
package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ConditionVariable;

import org.json.JSONException;
import org.json.JSONObject;

import ads.remote.RemoteInitializer;
import contextutil.ContextResolver;
import packageutil.PackageManagers;

public final class FlagReader implements SharedPreferences.OnSharedPreferenceChangeListener {
    private Context context;
    private final Object lock = new Object();
    private final ConditionVariable initLatch = new ConditionVariable();
    private volatile boolean initialized = false;
    volatile boolean initInProgress = false;
    private SharedPreferences preferences = null;
    private Bundle metaData = new Bundle();
    /**
     * Replaced as a whole on each reload, so readers see either the old or the new object.
     */
    private JSONObject flagConfig = new JSONObject();

    static SharedPreferences getPreferences(FlagReader reader) {
        return reader.preferences;
    }

    private final void loadFlagConfig() {
        if (this.preferences == null) {
            return;
        }
        try {
            // A missing key yields "{}", giving an empty config.
            String json = (String) ProviderRunner.run(() -> this.preferences.getString("flag_configuration", "{}"));
            flagConfig = new JSONObject(json);
        } catch (JSONException e) {
        }
    }

    public final Object getFlagValue(Flag flag) {
        // Waits up to 5000 ms for initialize to finish; after a timeout it throws unless
        // initialization is still running, in which case it goes on and returns defaults.
        if (!initLatch.block(5000L)) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (!initInProgress) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }
        // Checked once without the lock and again under it, so a read does not take the lock once
        // initialization is done.
        if (!initialized || preferences == null) {
            synchronized (this.lock) {
                if (!initialized || preferences == null) {
                    return flag.getDefaultValue();
                }
            }
        }
        // Type 2 flags come only from manifest metadata; metaData is null when getApplicationInfo
        // returned no metadata.
        if (flag.getType() == 2) {
            Bundle metaData = this.metaData;
            if (metaData == null) {
                return flag.getDefaultValue();
            }
            return flag.fromBundle(metaData);
        }
        // Type 1 flags take the JSON value only when the key is present, otherwise they fall
        // through to shared preferences.
        if (flag.getType() == 1 && flagConfig.has(flag.getKey())) {
            return flag.fromJson(flagConfig);
        }
        return ProviderRunner.run(() -> flag.fromPrefs(preferences));
    }

    public final void initialize(Context context) {
        // Returns at once after a successful initialization, so repeated calls do nothing.
        if (initialized) {
            return;
        }
        synchronized (lock) {
            if (!initialized) {
                if (!initInProgress) {
                    initInProgress = true;
                }
                Context appContext;
                if (context.getApplicationContext() == null) {
                    appContext = context;
                } else {
                    appContext = context.getApplicationContext();
                }
                this.context = appContext;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for the metaData bundle to
                    // be filled; if the lookup fails the previous bundle stays.
                    metaData = PackageManagers.of(appContext).getApplicationInfo(this.context.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                }
                try {
                    Context resolvedContext = ContextResolver.resolve(context);
                    // Prefers the resolved context, then the application context, keeping the
                    // given context if both are null.
                    if (resolvedContext != null || (resolvedContext = context.getApplicationContext()) != null) {
                        context = resolvedContext;
                    }
                    // Returning here leaves initialized false, so every read yields defaults; the
                    // finally block still opens the latch.
                    if (context == null) {
                        return;
                    }
                    RemoteInitializer.ensureLoaded();
                    SharedPreferences preferences = FlagPrefs.getFlagPreferences(context);
                    this.preferences = preferences;
                    if (preferences != null) {
                        preferences.registerOnSharedPreferenceChangeListener(this);
                    }
                    // Makes this reader's preferences the source FlagValue.getValue consults via
                    // ConfigRegistry.
                    ConfigRegistry.setConfigReader(new SharedPrefsFlagReader(this));
                    loadFlagConfig();
                    initialized = true;
                } finally {
                    initInProgress = false;
                    initLatch.open();
                }
                return;
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the JSON config is cached; other preference keys are read fresh on each call.
        if ("flag_configuration".equals(key)) {
            loadFlagConfig();
        }
    }
}
