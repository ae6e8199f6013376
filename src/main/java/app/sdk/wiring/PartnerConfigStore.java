/*
 * Keeps the partner SDK's settings. The partner code, theme, feature preferences, UI mode and
 * denied permissions are stored as strings in a lazily opened settings store, with structured
 * values held as Gson JSON. readFromPersistentStorage reads from a second lazily opened store.
 * saveRemoteConfig takes the remote-config entry for the stored partner code and writes its theme
 * and feature preferences. The getters parse these back and fall back to built-in defaults when
 * nothing is stored. clearAll wipes both stores and the shared WebViewRegistry entries but keeps
 * the partner code.
 */
package app.sdk.wiring;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import one.upswing.sdk.data.local.UpswingSharedPreferenceStore$getFeaturePref$type$1;
import one.upswing.sdk.data.local.UpswingSharedPreferenceStore$getPartnerTheme$type$1;
import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePref;
import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePrefEnum;
import one.upswing.sdk.partnerprefconfig.domain.model.PartnerConfig;
import one.upswing.sdk.partnerprefconfig.domain.model.PartnerTheme;
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData;
import one.upswing.sdk.partnerprefconfig.domain.model.Theme;
import kotlin.Lazy;
import one.upswing.sdk.partner.UpswingTheme;
import kotlin.LazyKt;

public final class PartnerConfigStore implements ConfigProvider {

    public static final DefaultSettings DEFAULT = new DefaultSettings();

    /** The one store of the process, built on the first caller's context. */
    public static PartnerConfigStore getInstance(Context context) {
        return DEFAULT.getInstance(context);
    }

    public final Context context;
    public final Lazy<EncryptedPrefs> featureStore;
    public final Lazy<SharedPrefsStore> preferences;
    public final String[] reservedKeys;
    public final Lazy<Gson> gson;

    public PartnerConfigStore(Context context) {
        this.context = context;
        // Each store and the Gson instance are built on the first getValue, so constructing this
        // object opens neither store.
        this.featureStore = LazyKt.lazy(new CryptoStoreProvider(this));
        this.preferences = LazyKt.lazy(new ContextScopedProvider(this));
        // getReservedKeys returns this same array object, so a caller that writes into it changes
        // what later callers see.
        this.reservedKeys = new String[]{"pvtKey"};
        this.gson = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    public final void clearAll() {
        // The registry map is static, so this clear empties it for every user of WebViewRegistry,
        // not only for this store.
        LinkedHashMap entries = WebViewRegistry.entries;
        entries.clear();
        entries.isEmpty();
        // The partner code survives the wipe and is written back afterwards
        String partnerCode = getPartnerCode();
        featureStore.getValue().clearAll();
        preferences.getValue().clear();
        // If no code was stored, getPartnerCode returned "", so after the wipe the key exists with
        // an empty value.
        preferences.getValue().putString("partner_code", partnerCode);
    }

    public final void saveRemoteConfig(SDKRemoteConfigData configData) {
        // Only the entry keyed by the currently stored partner code is used. With no code stored
        // the lookup uses "", and a missing entry means nothing is saved.
        PartnerConfig partnerConfig = configData.getConfigMap().get(getPartnerCode());
        if (partnerConfig == null) {
            return;
        }
        PartnerTheme theme = partnerConfig.getPartnerTheme();
        // Theme and feature preferences are written independently. A null part leaves the JSON
        // stored earlier for that part unchanged.
        if (theme != null) {
            String jsonTheme = gson.getValue().toJson(theme);
            preferences.getValue().putString("partner_theme_upswing",
                    jsonTheme);
        }
        FeaturePref featurePref = partnerConfig.getFeaturePref();
        if (featurePref != null) {
            String jsonPref = gson.getValue().toJson(featurePref);
            preferences.getValue().putString("feature_pref_upswing",
                    jsonPref);
        }
    }

    public final FeaturePref getFeaturePref() {
        Type type = new UpswingSharedPreferenceStore$getFeaturePref$type$1().getType();
        Gson gson = this.gson.getValue();
        SharedPrefsStore settingsStore = this.preferences.getValue();
        // The default is serialized and then parsed like stored JSON. With nothing saved, the
        // result is FeaturePref(OPTIONAL, DISABLED, OPTIONAL, OPTIONAL), a new object on each
        // call.
        String defaultJson = this.gson.getValue().toJson(
                new FeaturePref(
                        FeaturePrefEnum.OPTIONAL,
                        FeaturePrefEnum.DISABLED,
                        FeaturePrefEnum.OPTIONAL,
                        FeaturePrefEnum.OPTIONAL));
        String storedJson = settingsStore.getString("feature_pref_upswing", defaultJson);
        return gson.fromJson(storedJson, type);
    }

    @Override
    public final Lazy<EncryptedPrefs> getFeatureStore() {
        return featureStore;
    }

    @Override
    public final String[] getReservedKeys() {
        return reservedKeys;
    }

    /** The UI mode the partner app set, stored under its UpswingTheme name. */
    @Override
    public final UpswingTheme getActiveUiMode() {
        // Enum.valueOf throws IllegalArgumentException if the stored string is not an exact
        // UpswingTheme name. With nothing stored, the result is LIGHT.
        return UpswingTheme.valueOf(preferences.getValue().getString("upswing_web_ui_theme_mode", UpswingTheme.LIGHT.name()));
    }

    /** The partner whose page the bridge serves. */
    @Override
    public final String getBridgeDomain() {
        return getPartnerCode();
    }

    @Override
    public final String readFromPersistentStorage(String key) {
        // Reads from featureStore, not from the settings store that the other getters use.
        return featureStore.getValue().getValue(key);
    }

    public final String getPartnerCode() {
        // Returns "" when no code has been saved.
        return preferences.getValue().getString("partner_code", "");
    }

    public final PartnerTheme getPartnerTheme() {
        Type type = new UpswingSharedPreferenceStore$getPartnerTheme$type$1().getType();
        Gson gson = this.gson.getValue();
        SharedPrefsStore settingsStore = this.preferences.getValue();
        // With nothing saved, both Theme entries are built from the same four default colour
        // strings.
        String defaultThemeJson = this.gson.getValue().toJson(new PartnerTheme(
                new Theme("#373084", "#FFFFFF", "#FFFFFF", "#000000"),
                new Theme("#373084", "#FFFFFF", "#FFFFFF", "#000000")));
        String storedThemeJson = settingsStore.getString("partner_theme_upswing",
                defaultThemeJson);
        return gson.fromJson(storedThemeJson, type);
    }

    /** The permissions the user denied at the last request, kept as JSON in the settings store. */
    @Override
    public final java.util.Map<String, Boolean> getDeniedPermissionList() {
        String json = preferences.getValue().getString("denied_permissions", "{}");
        java.util.Map<String, Boolean> denied = gson.getValue().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.Map<String, Boolean>>() {}.getType());
        // Gson yields null for stored text such as "null". A fresh empty LinkedHashMap is returned
        // in that case, so callers do not get null.
        return denied != null ? denied : new LinkedHashMap<>();
    }

    @Override
    public final void saveDeniedPermissions(java.util.Map<String, Boolean> deniedPermissions) {
        // Replaces the whole stored map. Entries missing from the argument are dropped, not
        // merged.
        preferences.getValue().putString("denied_permissions", gson.getValue().toJson(deniedPermissions));
    }

}
