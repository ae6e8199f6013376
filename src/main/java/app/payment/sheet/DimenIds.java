/*
 * Holds dimension resource identifiers: three as literal integers and one read from the generated
 * R class.
 */
package app.payment.sheet;

public abstract class DimenIds {
    public static final int dimenPadding = 2131165294;
    public static final int dimenMargin = 2131165304;
    public static final int dimenRadius = 2131165307;
    public static final int gridSpacing = com.jallenor.entmail.and.R.dimen.pay_grid_spacing;
}
