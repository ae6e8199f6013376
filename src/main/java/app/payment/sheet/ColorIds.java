/*
 * Gives the payment screens short aliases for the app's pay_ colour resources.
 */
package app.payment.sheet;

import com.jallenor.entmail.and.R;

/**
 * Payment colours under the names the payment screens use.
 */
public abstract class ColorIds {
    /**
     * Each field holds a colour resource id, not a colour value; resolve it with
     * ContextCompat.getColor before drawing.
     */
    public static final int colorPrimaryDark = R.color.pay_color_primary_dark;
    public static final int colorWhite = R.color.pay_color_white;
    public static final int errorText = R.color.pay_error_text;
    public static final int default_background = R.color.pay_default_background;
    public static final int default_button = R.color.pay_default_button;
    public static final int order_id_text = R.color.pay_order_id_text;
    public static final int separatorColor = R.color.pay_separator_color;
    public static final int textColor = R.color.pay_text_color;
    public static final int unselectedBackground = R.color.pay_unselected_background;
    public static final int unselectedColor = R.color.pay_unselected_color;
    public static final int unselectedText = R.color.pay_unselected_text;
}
