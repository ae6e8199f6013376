/*
 * Pairs the dark and light color sets of a partner, read from the "dark" and "light" keys of the
 * config's "theme" object.
 */
package one.upswing.sdk.partnerprefconfig.domain.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PartnerTheme {
    @SerializedName("dark")
    private final Theme dark;
    @SerializedName("light")
    private final Theme light;

    public PartnerTheme(Theme dark, Theme light) {
        this.dark = dark;
        this.light = light;
    }

    public final Theme getDark() {
        return this.dark;
    }

    public final Theme getLight() {
        return this.light;
    }
}
