/*
 * Aliases the payment screens' string resource ids under their own names.
 */
package app.payment.sheet;

import com.jallenor.entmail.and.R;

/**
 * Payment strings under the names the payment screens use.
 */
public abstract class StringIds {
    /**
     * Each value is an id; read the text with getString.
     */
    public static final int currency = R.string.pay_currency;
    public static final int amountPrefix = R.string.pay_amount_prefix;
    public static final int currencySymbol = R.string.pay_currency_symbol;
    public static final int genericError = R.string.pay_generic_error;
    public static final int orderTitle = R.string.pay_order_title;
    public static final int upiNote = R.string.pay_upi_note;
    /**
     * vpaPattern and vpa_regex hold the same id, pay_vpa_pattern, so editing that one resource
     * changes both.
     */
    public static final int vpaPattern = R.string.pay_vpa_pattern;
    public static final int vpa_regex = R.string.pay_vpa_pattern;
}
