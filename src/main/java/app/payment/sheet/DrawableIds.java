/*
 * Holds drawable resource identifiers: two as literal integers and one taken from the generated R
 * class.
 */
package app.payment.sheet;

public abstract class DrawableIds {
    public static final int drawableCardIcon = 2130837508;
    public static final int drawableWalletIcon = 2130837509;
    public static final int toolbarIcon = com.jallenor.entmail.and.R.drawable.pay_toolbar_icon;
}
