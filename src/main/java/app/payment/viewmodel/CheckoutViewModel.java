/*
 * Runs the card checkout: processPayment picks between a CVV-less lookup for a saved card, which
 * then chains into the charge-to-customer request, and a direct charge-to-customer request, and it
 * also requests gateway settings when a gateway name is given. Results arrive in network callbacks
 * and reach callers only through postValue on the LiveData fields, so the UI observes
 * getChargeToCustomerData, getCvvLessData, getGatewayMapData and getAbortResponseData instead of
 * reading return values. The progress dialog is opened only on the CVV-less path and is closed by
 * the charge or error callbacks. The class also builds the order summary views, and as a side
 * effect it stores the formatted total in orderTotalText.
 */
package app.payment.viewmodel;

import app.payment.api.ApiClient;

import app.payment.sheet.ColorIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.StringIds;

import app.payment.dialog.LoadingDialog;

import app.payment.api.ApiObserver;
import app.payment.api.ApiResponseCallback;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCCvvLessModel;
import com.zenrovex.indiasdk.model.CCGatewaySettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Runs the checkout requests: charge-to-customer, CVV-less lookup, gateway settings and abort.
 * Each result is handed to its MutableLiveData field through postValue.
 */
public class CheckoutViewModel extends ViewModel {

    /**
     * Outputs for observers. Every write uses postValue, so a network callback can set them from a
     * background thread, and observers get the value on the main thread.
     */
    private MutableLiveData<CCAbortTransResp> abortResponseData = new MutableLiveData<>();
    private MutableLiveData<CCCTCModel> chargeToCustomerData = new MutableLiveData<>();
    private MutableLiveData<CCCvvLessModel> cvvLessData = new MutableLiveData<>();
    private MutableLiveData<String> gatewayResultData = new MutableLiveData<>();
    /**
     * Holds a map from gateway URL to setting value, or null when the server returns no settings
     * or reports status 1 or 2.
     */
    private MutableLiveData<HashMap> gatewayMapData = new MutableLiveData<>();
    /**
     * A non-null value means a dialog instance exists and may be re-shown. dismissProgressDialog
     * and onCleared set it back to null.
     */
    private LoadingDialog progressDialog;
    /**
     * Application context set by processPayment and submitCvvLessPayment. fetchGatewaySettings and
     * submitPaymentData pass it to ApiClient.getInstance, so one of those two methods must run
     * first.
     */
    private Context context;

    /**
     * Stays null until buildOrderSummaryView has run once.
     */
    private String orderTotalText;

    public CheckoutViewModel() {
        // Gives chargeToCustomerData an empty model right away, so observers get a value before
        // any request is made.
        postChargeToCustomer(new CCCTCModel());
    }

    /**
     * The context must be a FragmentActivity, otherwise the cast throws ClassCastException. The same dialog
     * instance is reused until dismissProgressDialog clears it.
     */
    private void showProgressDialog(Context context) {
        // The first call creates a dialog the user cannot cancel. Later calls made before a
        // dismissal show the same instance again under the same tag.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "progress_dialog");
        } else {
            progressDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "progress_dialog");
        }
    }

    /**
     * Sends the order's tracking, hash and related fields plus the chosen gateway id, and hands
     * the parsed CCGatewaySettings to handleGatewaySettings. onError and onComplete do nothing, so
     * a failed request posts nothing to gatewayMapData.
     */
    private void fetchGatewaySettings(PayOptionsViewModel payOptionsViewModel,
            String selectedGatewayName) {
        HashMap payParams = new HashMap();
        payParams.put("trackingId",
                payOptionsViewModel.getPaymentParams().getTrackingId());
        payParams.put("amount", payOptionsViewModel.getPaymentParams().getMerchantId());
        payParams.put("currency", payOptionsViewModel.getPaymentParams().getCardType());
        payParams.put("accessCode", payOptionsViewModel.getPaymentParams().getCurrency());
        payParams.put("request_hash",
                payOptionsViewModel.getPaymentParams().getRequestHash());
        payParams.put("gtwId", selectedGatewayName);
        // Relies on this.context, which processPayment sets before it calls this method.
        ApiClient
                .getInstance(context)
                .requestGatewaySettings(payParams)
                .enqueue(new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleGatewaySettings((CCGatewaySettings) response);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    public void handleGatewaySettings(CCGatewaySettings response) {
                        // status 0 posts the settings if there are any; 1 and 2 clear them
                        switch (response.getStatus()) {
                        case 0:
                            if (response.getGatewaySetting() != null
                                    && response.getGatewaySetting().size() > 0) {
                                // Keys are gateway URLs, so when two settings share a URL the
                                // later one wins. For example, [(u1,a),(u1,b)] gives {u1=b}.
                                HashMap settingSeamlessIntegration = new HashMap();

                                ArrayList<CCGatewaySettings.GatewaySetting> settings =
                                        response.getGatewaySetting();

                                for (int i = 0; i < settings.size(); i++) {
                                    settingSeamlessIntegration
                                            .put(settings.get(i).getGtwUrl(),
                                                    settings.get(i).getValue());
                                }
                                postGatewaySettings(settingSeamlessIntegration);
                            } else {
                                postGatewaySettings(null);
                            }
                            break;
                        case 1:
                        case 2:
                            postGatewaySettings(null);
                            break;
                        // Any status other than 0, 1 or 2 leaves gatewayMapData unchanged.
                        default:
                            break;
                        }
                    }
                });
    }

    /**
     * Only acts when the fragment is showing as a dialog. dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after the activity has saved its state. Clearing the field
     * makes the next showProgressDialog create a new instance.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.getShowsDialog()) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    /**
     * Builds the charge-to-customer request from the card fields in ccPayDataModel and the
     * merchant and order fields in payOptionsViewModel. On success the response is posted to
     * chargeToCustomerData. On error an empty CCCTCModel is posted instead. The dialog is
     * dismissed first in both cases.
     */
    private void submitPaymentData(CCPayDataModel ccPayDataModel, PayOptionsViewModel payOptionsViewModel) {

        final HashMap payParams = new HashMap();
        payParams.put("paymentOption", ccPayDataModel.getPaymentOption());
        payParams.put("cardName", ccPayDataModel.getCardName());
        payParams.put("cardType", ccPayDataModel.getCardType());
        // A null card number is sent as an empty string. A card number that is present is sent as
        // is.
        payParams.put("cardNumber",
                ccPayDataModel.getCardNumber() == null ? "" : ccPayDataModel.getCardNumber());
        payParams.put("settingSeamlessIntegration",
                payOptionsViewModel.getMerchantSettings().getSettingSeamlessIntegration());
        payParams.put("trackingId",
                payOptionsViewModel.getPaymentParams().getTrackingId());
        payParams.put("amount", payOptionsViewModel.getPaymentParams().getMerchantId());
        payParams.put("currency", payOptionsViewModel.getPaymentParams().getCardType());
        payParams.put("accessCode", payOptionsViewModel.getPaymentParams().getCurrency());
        payParams.put("settingFeeCharged",
                payOptionsViewModel.getMerchantSettings().getSettingFeeCharged());
        payParams.put("request_hash",
                payOptionsViewModel.getPaymentParams().getRequestHash());
        payParams.put("customerToken", ccPayDataModel.getCustomerToken());
        payParams.put("display_promo",
                payOptionsViewModel.getPaymentParams().getVendorCode());
        // Precondition: the promo LiveData must already hold a value, because equals is called on
        // it directly. setPromoCode posts asynchronously, so its value appears only after the main
        // thread handles the post. The value "item_selected" is sent as an empty promo code, and
        // any other value is sent unchanged.
        String promoCode = payOptionsViewModel.getPromoCode().getValue();
        payParams.put("promoCode", !promoCode.equals("item_selected") ? promoCode : "");
        payParams.put("promoSkuCode", payOptionsViewModel.getPromoSkuCode());
        // On the saved-card path, handleCvvLessData sets this just before calling
        // submitPaymentData. On the direct path it carries whatever the caller put in
        // ccPayDataModel.
        payParams.put("cvvLessMid", ccPayDataModel.getCvvLessMid());

        ApiClient.getInstance(context)
                .requestChargeToCustomer(payParams)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onResult(Object response) {
                        handleChargeToCustomer((CCCTCModel) response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        postChargeToCustomer(new CCCTCModel());
                    }

                    // Dismisses the dialog before posting, so observers that react to the result
                    // do not find the dialog still open.
                    public void handleChargeToCustomer(CCCTCModel response) {
                        dismissProgressDialog();
                        postChargeToCustomer(response);
                    }
                });
    }

    /**
     * Returns the total as last formatted by buildOrderSummaryView, or null if that method has
     * never run.
     */
    public String getOrderTotalText() {
        return orderTotalText;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the reference without dismissing the dialog.
        progressDialog = null;
    }

    /**
     * Builds three parts: a row with a label column and an amount column, a dashed separator, and
     * a bold total row, plus a footnote in some cases. Labels and amounts are built as two
     * parallel HTML strings joined by <br>, so line n of the labels sits beside line n of the
     * amounts. getFeesChargeTo must not be null.
     */
    public LinearLayout buildOrderSummaryView(Context context,
            CCCTCModel.ChargeToCustomer chargeToCustomer, double orderAmountFromCart) {
        String rupeeSymbol = context.getResources().getString(StringIds.currencySymbol);

        LinearLayout linContainer = new LinearLayout(context);
        linContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linContainer.setLayoutParams(rparams);

        LinearLayout linTotalCharges = new LinearLayout(context);
        linTotalCharges.setOrientation(LinearLayout.HORIZONTAL);
        linTotalCharges.setLayoutParams(rparams);

        String amountStr = "";
        String lblStr = "Order amount: ";

        // When the gross amount is exactly 0.0, the cart amount is used instead. For example,
        // gross 0.0 with a cart of 499.5 gives "<symbol> 499.50". The default locale sets the
        // decimal separator, so some locales print "499,50".
        amountStr =
                rupeeSymbol + " " + String
                        .format(Locale.getDefault(), "%.2f",
                                new BigDecimal(
                                        chargeToCustomer.getGrossAmt() == 0.0 ? orderAmountFromCart
                                                : chargeToCustomer.getGrossAmt())
                                        .doubleValue());

        // Fees are listed only when they are charged to "customer" or "surchrg", and each fee only
        // when it is nonzero. For example, a fee of 10 and a tax of 1.8 add the label lines
        // "Convenience fee: " and "Service tax: " and the amount lines "<symbol> 10.00" and
        // "<symbol> 1.80".
        if (chargeToCustomer.getFeesChargeTo().equals("customer")
                || chargeToCustomer.getFeesChargeTo().equals("surchrg")) {
            if (chargeToCustomer.getTransactionFee() != 0) {
                lblStr += "<br>" + "Convenience fee: ";
                amountStr += "<br>" + rupeeSymbol + " " + String
                        .format(Locale.getDefault(), "%.2f",
                                new BigDecimal(chargeToCustomer.getTransactionFee())
                                        .doubleValue());
            }

            if (chargeToCustomer.getServiceTax() != 0) {
                lblStr += "<br>" + "Service tax: ";
                amountStr += "<br>" + rupeeSymbol + " " + String
                        .format(Locale.getDefault(), "%.2f",
                                new BigDecimal(chargeToCustomer.getServiceTax())
                                        .doubleValue());
            }
        }

        // Promo is included
        if (chargeToCustomer.getPromoDiscountValue() >= 0
                && chargeToCustomer.getPromoCode() != null && !chargeToCustomer.getPromoCode()
                .isEmpty()) {

            // With a promo code present, getPromoType must not be null. A DISCOUNT amount is shown
            // with a leading minus and a CASHBACK amount without one. Any other type adds no line.
            if (chargeToCustomer.getPromoType().equalsIgnoreCase("DISCOUNT")) {
                lblStr += "<br>" + "Discount: ";
                amountStr += "<br>- " + rupeeSymbol + " " + String
                        .format(Locale.getDefault(), "%.2f",
                                new BigDecimal(
                                        chargeToCustomer.getPromoDiscountValue()).doubleValue());
            } else if (chargeToCustomer.getPromoType().equalsIgnoreCase("CASHBACK")) {
                lblStr += "<br>" + "Cashback: ";
                amountStr += "<br>" + rupeeSymbol + " " + String
                        .format(Locale.getDefault(), "%.2f",
                                new BigDecimal(
                                        chargeToCustomer.getPromoDiscountValue()).doubleValue());
            }
        }

        // The label and amount views both use weight 1, so they share the row's spare width
        // equally and the amounts sit on the right.
        TextView txtLabel = new TextView(context);
        txtLabel.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        TableLayout.LayoutParams layoutParamsLabel =
                new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        txtLabel.setLayoutParams(layoutParamsLabel);
        // Both columns use the same line spacing, which keeps each label line level with its
        // amount line.
        txtLabel.setLineSpacing(2, 1.4f);
        txtLabel.setTextColor(context.getResources().getColor(ColorIds.textColor));

        TextView txtAmnt = new TextView(context);
        txtAmnt.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        TableLayout.LayoutParams layoutParamsAmnt =
                new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        txtAmnt.setLayoutParams(layoutParamsAmnt);
        txtAmnt.setGravity(Gravity.RIGHT);
        txtAmnt.setLineSpacing(2, 1.4f);
        txtAmnt.setTextColor(context.getResources().getColor(ColorIds.textColor));

        txtLabel.setText(Html.fromHtml(lblStr));
        txtAmnt.setText(Html.fromHtml(amountStr));

        linTotalCharges.removeAllViews();
        linTotalCharges.addView(txtLabel);
        linTotalCharges.addView(txtAmnt);

        LinearLayout linOrderTotal = new LinearLayout(context);
        linOrderTotal.setOrientation(LinearLayout.HORIZONTAL);
        linOrderTotal.setLayoutParams(rparams);

        TextView txtLabelTotal = new TextView(context);
        txtLabelTotal
                .setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        layoutParamsLabel = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        txtLabelTotal.setLayoutParams(layoutParamsLabel);
        txtLabelTotal.setTextColor(context.getResources().getColor(ColorIds.textColor));

        TextView txtInfoAmnt = new TextView(context);
        txtInfoAmnt.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        layoutParamsAmnt = new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        txtInfoAmnt.setLayoutParams(layoutParamsAmnt);
        txtInfoAmnt.setGravity(Gravity.RIGHT);
        txtInfoAmnt.setTextColor(context.getResources().getColor(ColorIds.textColor));

        // The net amount uses the same rule: exactly 0.0 falls back to the cart amount. The text
        // is wrapped in <b> to make the total bold.
        String strTotalAmnt = "<b>" + rupeeSymbol + " " + String
                .format(Locale.getDefault(), "%.2f",
                        new BigDecimal(chargeToCustomer.getNetAmt() == 0.0 ? orderAmountFromCart
                                : chargeToCustomer.getNetAmt()).doubleValue()) + "</b>";

        txtLabelTotal.setText(Html.fromHtml("<b>Total: </b>"));
        txtInfoAmnt.setText(Html.fromHtml(strTotalAmnt));

        linOrderTotal.removeAllViews();
        linOrderTotal.addView(txtLabelTotal);
        linOrderTotal.addView(txtInfoAmnt);

        // The separator is a dashed TextView limited to one line, so the long run of dashes is cut
        // to the row width instead of wrapping.
        TextView txtSeparator = new TextView(context);
        rparams =
                new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        txtSeparator.setLayoutParams(rparams);
        txtSeparator.setSingleLine(true);
        txtSeparator.setTextColor(context.getResources().getColor(ColorIds.separatorColor));
        txtSeparator.setText(Html.fromHtml(
                "-------------------------------------------------------------------------------------------------------------------------"));

        linContainer.addView(linTotalCharges);
        linContainer.addView(txtSeparator);
        linContainer.addView(linOrderTotal);

        // The message footnote is added for "surchrg" or "merchant" fees, and only when the
        // message is not empty. getMessage must not be null.
        if ((chargeToCustomer.getFeesChargeTo().equals("surchrg") ||
                chargeToCustomer.getFeesChargeTo().equals("merchant")) &&
                !chargeToCustomer.getMessage().equals("")) {
            TextView txtMessage = new TextView(context);
            txtMessage.setTextSize(14);
            txtMessage.setTextColor(context.getResources().getColor(ColorIds.textColor));

            txtMessage.setText(Html.fromHtml("\n** " + chargeToCustomer.getMessage()));

            linContainer.addView(txtMessage);
        }

        // Uses the same value as the displayed total but without bold tags, so getOrderTotalText
        // returns the total of the summary built most recently.
        orderTotalText = rupeeSymbol + " " + String
                .format(Locale.getDefault(), "%.2f",
                        new BigDecimal(chargeToCustomer.getNetAmt() == 0.0 ? orderAmountFromCart
                                : chargeToCustomer.getNetAmt()).doubleValue());

        return linContainer;
    }

    /**
     * Builds a single row showing msg rendered as HTML, with 16-pixel margins on every side and
     * the text colour from PaymentManager.textColor.
     */
    public LinearLayout buildSingleRowView(Context context, String msg) {
        LinearLayout linContainer = new LinearLayout(context);
        linContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rparams.setMargins(16, 16, 16, 16);
        linContainer.setLayoutParams(rparams);

        TextView txtLabel = new TextView(context);
        txtLabel.setTextAppearance(context, android.R.style.TextAppearance_Material_Subhead);
        TableLayout.LayoutParams layoutParamsLabel =
                new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        txtLabel.setLayoutParams(layoutParamsLabel);
        txtLabel.setTextColor(PaymentManager.textColor);
        txtLabel.setText(Html.fromHtml(msg));

        linContainer.removeAllViews();
        linContainer.addView(txtLabel);

        return linContainer;
    }

    /**
     * The result is built locally. A new CCAbortTransResp carrying a fixed message is posted to
     * abortResponseData, and the parameter map is filled from ccPayDataModel.
     */
    public void abortTransaction(Context context, CCPayDataModel ccPayDataModel) {
        CCAbortTransResp abortTransResp = new CCAbortTransResp();
        HashMap ccPayParams = new HashMap();
        ccPayParams.put("orderId", ccPayDataModel.getOrderId());
        ccPayParams.put("amount", ccPayDataModel.getAmount());
        ccPayParams.put("currency", ccPayDataModel.getCurrency());
        ccPayParams.put("accessCode", ccPayDataModel.getAccessCode());
        ccPayParams.put("request_hash", ccPayDataModel.getResponseHash());
        ccPayParams.put("trackingId", ccPayDataModel.getTrackingId());
        abortTransResp.setMessage("Transaction successfully aborted");
        postAbortResponse(abortTransResp);
    }

    /**
     * The application context is stored first because the request methods read this.context. A
     * payment request goes out only when settingFeeCharged is non-null. The gateway settings fetch
     * is separate and also runs whenever a gateway name is given.
     */
    public void processPayment(Context context, CCPayDataModel ccPayDataModel,
            PayOptionsViewModel payOptionsViewModel, String selectedGatewayName) {
        this.context = context.getApplicationContext();

        if (payOptionsViewModel.getMerchantSettings().getSettingFeeCharged() != null) {
            // A non-empty customer token marks a saved card. Such a card goes through the CVV-less
            // lookup, and any other card is charged directly.
            if (ccPayDataModel != null && ccPayDataModel.getCustomerToken() != null
                    && !ccPayDataModel.getCustomerToken().equals("")) {
                // Precondition: getVaultSettings must not be null here, which requires
                // PayOptionsViewModel.selectPayOption to have stored a vault list.
                for (Object setting : payOptionsViewModel
                        .getVaultSettings()) {
                    CCVaultSettingList vaultSetting = (CCVaultSettingList) setting;
                    // The loop does not stop at the first match. Each vault entry with the same
                    // card number starts its own CVV-less request, and when nothing matches no
                    // request is sent.
                    if (vaultSetting.getCustomerCardNo()
                            .equals(ccPayDataModel.getCardNumber())) {
                        submitCvvLessPayment(context, ccPayDataModel, payOptionsViewModel,
                                vaultSetting.getBinCountry());
                    }
                }
            } else {
                submitPaymentData(ccPayDataModel, payOptionsViewModel);
            }
        }

        if (selectedGatewayName != null && !selectedGatewayName.equals("")) {
            fetchGatewaySettings(payOptionsViewModel, selectedGatewayName);
        }
    }

    /**
     * postValue may be called from any thread. If several posts arrive before the main thread
     * handles them, observers get only the last one.
     */
    public void postAbortResponse(CCAbortTransResp ccAbortTransResp) {
        abortResponseData.postValue(ccAbortTransResp);
    }

    public void postChargeToCustomer(CCCTCModel ccCTCModel) {
        chargeToCustomerData.postValue(ccCTCModel);
    }

    public void postCvvLessData(CCCvvLessModel ccCvvLessModel) {
        cvvLessData.postValue(ccCvvLessModel);
    }

    /**
     * Posts the same fixed abort message as abortTransaction without building any request
     * parameters.
     */
    public void abortTransactionDirect(CCPayDataModel ccPayDataModel) {
        CCAbortTransResp abortTransResp = new CCAbortTransResp();

        abortTransResp.setMessage("Transaction successfully aborted");
        postAbortResponse(abortTransResp);
    }

    public void postGatewaySettings(HashMap gatewaySettings) {
        gatewayMapData.postValue(gatewaySettings);
    }

    public MutableLiveData<CCAbortTransResp> getAbortResponseData() {
        return abortResponseData;
    }

    /**
     * Stores the application context for the API calls, but showProgressDialog receives the
     * caller's context, which must be a FragmentActivity. The dialog stays open through the
     * chained charge request and is closed by that request's callbacks, or by this request's own
     * onError.
     */
    public void submitCvvLessPayment(Context context, CCPayDataModel ccPayDataModel,
            PayOptionsViewModel payOptionsViewModel, String binCountry) {
        this.context = context.getApplicationContext();
        final HashMap payParams = new HashMap();
        payParams.put("paymentOption", ccPayDataModel.getPaymentOption());
        payParams.put("cardName", ccPayDataModel.getCardName());
        payParams.put("cardType", ccPayDataModel.getCardType());
        payParams.put("regId", payOptionsViewModel.getMerchantSettings().getRegId());
        payParams.put("accessCode", payOptionsViewModel.getPaymentParams().getCurrency());
        payParams.put("orderId",
                payOptionsViewModel.getPaymentParams().getOrderNumber());
        payParams.put("trackingId",
                payOptionsViewModel.getPaymentParams().getTrackingId());
        payParams.put("amount", payOptionsViewModel.getPaymentParams().getMerchantId());
        payParams.put("currency", payOptionsViewModel.getPaymentParams().getCardType());
        payParams.put("request_hash",
                payOptionsViewModel.getPaymentParams().getRequestHash());
        payParams.put("emiPlanId", ccPayDataModel.getEmiPlanId());
        payParams.put("binCountry", binCountry);

        showProgressDialog(context);

        ApiClient.getInstance(context)
                .requestCvvLessDetails(payParams)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onResult(Object response) {
                        handleCvvLessData((CCCvvLessModel) response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        postCvvLessData(new CCCvvLessModel());
                    }

                    // Posts the lookup result and copies the CVV-less allocation flag onto
                    // ccPayDataModel. It then calls submitPaymentData, which sends that flag as
                    // cvvLessMid. response.getData() must not be null.
                    public void handleCvvLessData(CCCvvLessModel response) {
                        postCvvLessData(response);
                        ccPayDataModel
                                .setCvvLessMid(response.getData().getIsCvvLessMidAllocated());
                        submitPaymentData(ccPayDataModel, payOptionsViewModel);
                    }
                });
    }

    public MutableLiveData<CCCTCModel> getChargeToCustomerData() {
        return chargeToCustomerData;
    }

    public MutableLiveData<CCCvvLessModel> getCvvLessData() {
        return cvvLessData;
    }

    public MutableLiveData<String> getGatewayResultData() {
        return gatewayResultData;
    }

    public MutableLiveData<HashMap> getGatewayMapData() {
        return gatewayMapData;
    }
}
