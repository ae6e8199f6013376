/*
 * Maps the short names used by the payment screens to the app's drawable resource ids; each field
 * holds an id, not an image.
 */
package app.payment.sheet;

import com.jallenor.entmail.and.R;

/**
 * Payment drawables under the names the payment screens use.
 */
public abstract class DrawableIds2 {
    /**
     * The card brand images come from card_ resources and the rest from pay_ ones, so renaming
     * either set of resource files means changing the matching line here.
     */
    public static final int cardOther = R.drawable.card_other;
    public static final int bhim = R.drawable.pay_bhim;
    /**
     * Ids are passed to setImageResource, setBackgroundResource or ContextCompat.getDrawable; a
     * model field holding the resulting Drawable is left out of JSON by ApiClient's Gson.
     */
    public static final int buttonBackground = R.drawable.pay_button_background;
    /**
     * The plain and Alt icon pairs, such as cashCardIcon and cashCardIconAlt, point at separate
     * resources, so changing one leaves the other as it is.
     */
    public static final int cardIconAlt = R.drawable.pay_card_icon_alt;
    public static final int cashCardIcon = R.drawable.pay_cash_card_icon;
    public static final int cashCardIconAlt = R.drawable.pay_cash_card_icon_alt;
    public static final int creditCardIcon = R.drawable.pay_credit_card_icon;
    public static final int inputBackground = R.drawable.pay_input_background;
    public static final int debitCardIcon = R.drawable.pay_debit_card_icon;
    public static final int divider = R.drawable.pay_divider;
    public static final int inputErrorBackground = R.drawable.pay_input_error_background;
    public static final int emiIcon = R.drawable.pay_emi_icon;
    public static final int emiIconAlt = R.drawable.pay_emi_icon_alt;
    public static final int genericCard = R.drawable.pay_generic_card;
    public static final int googlepay = R.drawable.pay_googlepay;
    public static final int cardAmex = R.drawable.card_amex;
    public static final int headerBackground = R.drawable.pay_header_background;
    public static final int cardDiners = R.drawable.card_diners;
    public static final int ic_upi_step_1 = R.drawable.pay_ic_upi_step_1;
    public static final int ic_upi_step_2 = R.drawable.pay_ic_upi_step_2;
    public static final int cardDiscover = R.drawable.card_discover;
    public static final int cardJcb = R.drawable.card_jcb;
    public static final int cardMaestro = R.drawable.card_maestro;
    public static final int listDivider = R.drawable.pay_list_divider;
    public static final int cardMastercard = R.drawable.card_mastercard;
    public static final int mobilePaymentIcon = R.drawable.pay_mobile_payment_icon;
    public static final int mobilePaymentIconAlt = R.drawable.pay_mobile_payment_icon_alt;
    public static final int nav_button_bg = R.drawable.pay_nav_button_bg;
    public static final int neftIcon = R.drawable.pay_neft_icon;
    public static final int netBankingIcon = R.drawable.pay_net_banking_icon;
    public static final int netBankingIconAlt = R.drawable.pay_net_banking_icon_alt;
    public static final int cardRupay = R.drawable.card_rupay;
    public static final int optionBackground = R.drawable.pay_option_background;
    public static final int otherUpiIcon = R.drawable.pay_other_upi_icon;
    public static final int cardVisa = R.drawable.card_visa;
    /**
     * paytm and paytmIcon are separate resources, pay_paytm and pay_paytm_icon, so replacing one
     * does not change the other.
     */
    public static final int paytm = R.drawable.pay_paytm;
    public static final int paytmIcon = R.drawable.pay_paytm_icon;
    public static final int phonepe = R.drawable.pay_phonepe;
    public static final int savedCardsIcon = R.drawable.pay_saved_cards_icon;
    public static final int selectedBackground = R.drawable.pay_selected_background;
    public static final int selectedOptionBackground = R.drawable.pay_selected_option_background;
    public static final int sposIcon = R.drawable.pay_spos_icon;
    public static final int upiIcon = R.drawable.pay_upi_icon;
    public static final int upiIconAlt = R.drawable.pay_upi_icon_alt;
    public static final int walletIcon = R.drawable.pay_wallet_icon;
    public static final int walletIconAlt = R.drawable.pay_wallet_icon_alt;
    public static final int whatsapp = R.drawable.pay_whatsapp;
}
