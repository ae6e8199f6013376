/*
 * One color set held as plain strings: background, text color, and button background and text
 * colors. Values are kept exactly as given, with no parsing or validation here.
 */
package one.upswing.sdk.partnerprefconfig.domain.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class Theme {
    @SerializedName("background")
    private final String background;
    @SerializedName("btnBgColor")
    private final String btnBgColor;
    @SerializedName("btnTextColor")
    private final String btnTextColor;
    @SerializedName("textColor")
    private final String textColor;

    /**
     * The parameter order differs from the field order: button background, then button text, then
     * background, then text color, so callers must pass arguments in this order.
     */
    public Theme(String btnBgColor, String btnTextColor, String background, String textColor) {
        this.btnBgColor = btnBgColor;
        this.btnTextColor = btnTextColor;
        this.background = background;
        this.textColor = textColor;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getBtnBgColor() {
        return this.btnBgColor;
    }

    public final String getBtnTextColor() {
        return this.btnTextColor;
    }

    public final String getTextColor() {
        return this.textColor;
    }
}
