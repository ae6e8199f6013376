/*
 * Aliases the payment screens' layout resource ids under the names the screens use; each field is
 * an id for LayoutInflater.inflate or setContentView.
 */
package app.payment.sheet;

import com.jallenor.entmail.and.R;

/**
 * Payment layouts under the names the payment screens use.
 */
public abstract class LayoutIds {
    public static final int activityPayOptions = R.layout.activity_pay_options;
    /**
     * activityWebView points at pay_web_view, not at a layout named after the field.
     */
    public static final int activityWebView = R.layout.pay_web_view;
    public static final int cardPayment = R.layout.card_payment;
    public static final int fragmentBankSpinner = R.layout.fragment_bank_spinner;
    public static final int fragmentMobileWallet = R.layout.fragment_mobile_wallet;
    public static final int fragmentNetBanking = R.layout.fragment_net_banking;
    public static final int fragmentPayment = R.layout.fragment_payment;
    public static final int fragmentSavedCards = R.layout.fragment_saved_cards;
    /**
     * Fields in snake_case carry the resource's own name, while camelCase fields use a renamed
     * form, for example fragmentNetBanking for fragment_net_banking.
     */
    public static final int fragment_cash_card = R.layout.fragment_cash_card;
    public static final int fragment_emi = R.layout.fragment_emi;
    public static final int fragment_option_description = R.layout.fragment_option_description;
    public static final int fragment_pay_options = R.layout.fragment_pay_options;
    public static final int fragment_payment_type = R.layout.fragment_payment_type;
    public static final int fragment_saved_card_emi_options = R.layout.fragment_saved_card_emi_options;
    public static final int fragment_upi_payment_2 = R.layout.fragment_upi_payment_2;
    public static final int fragment_wallet_options = R.layout.fragment_wallet_options;
    public static final int gridOptionItem = R.layout.grid_option_item;
    public static final int infoDialogLayout = R.layout.info_dialog_layout;
    public static final int listOptionItem = R.layout.list_option_item;
    public static final int nfcDialogLayout = R.layout.nfc_dialog_layout;
    public static final int payOptionItem = R.layout.pay_option_item;
    public static final int payment_options_sheet = R.layout.payment_options_sheet;
    public static final int promoAppliedToast = R.layout.promo_applied_toast;
    /**
     * promoToast and promo_toast are two different layouts, pay_promo_toast and promo_toast, and
     * promoAppliedToast is a third one.
     */
    public static final int promoToast = R.layout.pay_promo_toast;
    public static final int promo_toast = R.layout.promo_toast;
    public static final int savedCardItem = R.layout.saved_card_item;
    public static final int savedCards = R.layout.saved_cards;
    public static final int selectedListOptionItem = R.layout.selected_list_option_item;
    /**
     * tapPayCheckFragment and tapPayLayout point at two separate layouts.
     */
    public static final int tapPayCheckFragment = R.layout.tap_pay_check_fragment;
    public static final int tapPayLayout = R.layout.tap_pay_layout;
    public static final int upiFragment = R.layout.upi_fragment;
    public static final int upi_help_dialog = R.layout.upi_help_dialog;
    public static final int walletPayment = R.layout.wallet_payment;
}
