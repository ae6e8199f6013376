/*
 * Immutable partner settings that Gson fills from JSON: the device-lock flag, a dark/light theme
 * pair and the feature preferences. Values are stored as given, with no checks, and read back
 * through getters.
 */
package one.upswing.sdk.partnerprefconfig.domain.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PartnerConfig {
    /**
     * Gson matches the JSON key given here, not the field name, so renaming the field leaves
     * parsing unchanged.
     */
    @SerializedName("isDeviceLock")
    private final boolean isDeviceLockEnabled;
    @SerializedName("theme")
    private final PartnerTheme partnerTheme;
    @SerializedName("featurePref")
    private final FeaturePref featurePref;

    public PartnerConfig(boolean isDeviceLockEnabled, PartnerTheme partnerTheme, FeaturePref featurePref) {
        this.isDeviceLockEnabled = isDeviceLockEnabled;
        this.partnerTheme = partnerTheme;
        this.featurePref = featurePref;
    }

    public final FeaturePref getFeaturePref() {
        return this.featurePref;
    }

    public final boolean isDeviceLockEnabled() {
        return this.isDeviceLockEnabled;
    }

    public final PartnerTheme getPartnerTheme() {
        return this.partnerTheme;
    }
}
