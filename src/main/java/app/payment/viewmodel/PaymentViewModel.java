/*
 * Validates an order and its billing, delivery and standing-instruction data, then fetches
 * merchant settings and payment options and sends the user to the next screen. The constructor
 * drives the whole flow. load shows a progress dialog, validates the order, maps the requested
 * option key into payOption, and starts fetchAndProceed, which chains two API calls through
 * applyMerchantSettings and handleOptions. Validation helpers report problems in one of two ways:
 * directly through the view's onError, or by storing text in validationError or
 * standingInstructionError and throwing a marker exception that handleError turns back into that
 * text. handleError always finishes with clear(), which cancels pending requests and drops the
 * context.
 */
package app.payment.viewmodel;

import app.payment.api.ApiClient;
import app.payment.dialog.LoadingDialog;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentCallback;
import app.payment.sheet.PaymentOptionsSheet;
import app.payment.sheet.StandingInstructions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Covers one payment attempt: the constructor starts the flow and clear() tears it down.
 */
public class PaymentViewModel extends ViewModel {

    /**
     * The launching activity; load and the dialog helpers cast it to PaymentCallback and
     * FragmentActivity, so it must be both.
     */
    private Context context;
    /**
     * Holds the request subscription so clear() can cancel it; clear() then sets it to null.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    private PaymentCallback view;
    /**
     * validationError and standingInstructionError hold the latest failure text for handleError to
     * show. payOption holds the mapped option code, for example "OPTUPI" for "upi", or null when
     * the requested key is not in the map.
     */
    private String validationError = "", standingInstructionError = "", payOption="";
    /**
     * Created once by showProgress and reused; its visibility also decides, in load and
     * canProceed, whether validation runs.
     */
    private LoadingDialog progressDialog;
    /**
     * Starts true and is only ever set to false by validateStandingInstruction, so a failed check
     * stays failed for this instance.
     */
    private boolean siValid=true;


    /**
     * Passes the settings-stage response through unchanged as a one-item Observable, so the chain
     * can flatMap into the payment options request.
     */
    private Observable asObservable(OrderDetails orderDetails,CCRootObject response){
        return Single.just(response).toObservable();

    }

    // request payment options and keep the merchant settings of the previous response
    private Observable requestPaymentOptions(OrderDetails orderDetails,CCRootObject response){
        // ALL is sent as an empty string; any other code, such as OPTNBK, is sent as given.
        // copyPaymentSettings then moves the merchant settings and the tap-pay option from the
        // settings response onto the options response.
        return ApiClient.getInstance(context).getPaymentOptions(orderDetails,!payOption.equals("ALL")?payOption:"").map(x->copyPaymentSettings(response,(CCRootObject) x));
    }

    /**
     * showProgress runs outside load's try block. A context that is not a FragmentActivity makes
     * the constructor throw, while one that is not a PaymentCallback is caught and only closes the
     * dialog.
     */
    public PaymentViewModel(Context context,Class activityClass,OrderDetails orderDetails) {
        this.context=context;
        load(activityClass,orderDetails);
    }

    private void load(Class activityClass,OrderDetails orderDetails) {
        showProgress(context);
     try{
         setView((PaymentCallback)context);
         // Inside this branch the dialog exists and is not visible, so canProceed reduces to
         // validateOrder. If the dialog already reports visible, nothing runs and the dialog stays
         // up.
         if (progressDialog!=null && !progressDialog.isVisible()) {
             if (canProceed(orderDetails)) {
                 // GatewayUrls receives the billing-phone value, which validateOrder has already
                 // required to be non-empty.
                 GatewayUrls.setEnvironment(orderDetails.getBillingPhone());
                 // A key that is unmapped or differently cased, such as "UPI", leaves payOption
                 // null.
                 payOption=mapPaymentOption(orderDetails.getShippingPhone());
                 //  get merchant settings and payment options request
                 fetchAndProceed(activityClass, orderDetails);
                 // Returning skips the dismiss below; handleOptions or handleError closes the
                 // dialog later.
                 return;
             }
             dismissProgress();
         }
     }
     catch (Exception e){
     // Any exception during setup, including a failed PaymentCallback cast, only closes the dialog
     // and logs the trace; no error reaches the view.
     dismissProgress();
     e.printStackTrace();


     }
    }


    /**
     * Checks required order fields in a fixed order and stops at the first failure, reporting it
     * straight through getView().onError rather than through validationError. A null orderDetails
     * reports "no order details found!".
     */
    private boolean validateOrder(OrderDetails orderDetails) {
        if (orderDetails!=null) {

            if (orderDetails.getOrderNumber() == null || orderDetails.getOrderNumber().length() == 0) {
                getView().onError("responseHash not found!");
                return false;
            }
            if (orderDetails.getCurrency() == null || orderDetails.getCurrency().length() <= 0) {
                getView().onError("access_code not found!");
                return false;
            }
            if (orderDetails.getBillingName() == null || orderDetails.getBillingName().length() == 0) {
                getView().onError("merchant_id not found!");
                return false;
            }
            if (orderDetails.getAccessCode() == null || orderDetails.getAccessCode().length() == 0) {
                getView().onError("order_id not found!");
                return false;
            }
            // The access-code value must also pass the order-id rules; validateOrderId reports its
            // own message.
            if(!validateOrderId(orderDetails.getAccessCode())){
                return false;
            }
            if (orderDetails.getMerchantId() == null || orderDetails.getMerchantId().length() == 0) {
                getView().onError("amount not found!");
                return false;
            }
            // Strips thousands separators in place, so "1,250.50" is stored as "1250.50". The
            // amount-limit check in applyMerchantSettings later parses this cleaned value.
            orderDetails.setMerchantId(orderDetails.getMerchantId().replace(",",""));
            if (!isPositiveAmount(orderDetails.getMerchantId())) {
                getView().onError("order_amount : invalid value!");
                return false;
            }
            // The cancel and language values only need to be non-null; an empty string passes.
            if (orderDetails.getCancelUrl() == null) {
                getView().onError("cancel_url not found!");
                return false;
            }
            if (orderDetails.getLanguage() == null) {
                getView().onError("redirect_url not found!");
                return false;
            }
            if (orderDetails.getBillingPhone() == null || orderDetails.getBillingPhone().length() == 0) {
                getView().onError("payment_environment not found!");
                return false;
            }

            // An absent or empty value is allowed. Otherwise matches() requires the whole string
            // to be a single Y, y, N or n, so "Yes" is rejected.
            if (orderDetails.getVendorCode() != null && !orderDetails.getVendorCode().isEmpty()) {

                Pattern p = Pattern.compile("^[YyNn]");
                Matcher m = p.matcher(orderDetails.getVendorCode());
                if (!m.matches()) {
                    getView().onError("Invalid parameter display_promo");
                    return false;
                }
            }
            return true;
        }
        getView().onError("no order details found!");
        return false;

    }

    /**
     * Returns true only for a string that parses as a double above zero: "12.5" passes, while "0",
     * "-3", "abc" and "   " fail. The argument must not be null, because trim is called on it
     * first.
     */
    private boolean isPositiveAmount(String amountStr){
        double amount;
        if(amountStr.trim().equals("")){
            return false;
        }
        try{
            amount =Double.parseDouble(amountStr);
        }catch (Exception e){
            return  false;
        }
        if(amount<=0){
            return false;
        }
        return true;
    }

    /**
     * Runs only at the end of validateBillingAddress. All seven values must be non-null; each is
     * then checked in order for emptiness and then format, and the first failure stores its
     * message in validationError and returns false.
     */
    private boolean validateDeliveryAddress(OrderDetails orderDetails){


        if (orderDetails.getDeliveryZip()==null|| orderDetails.getDeliveryState()==null||
                     orderDetails.getDeliveryCountry()==null||
                orderDetails.getDeliveryPhone()==null ||
                orderDetails.getVendorId()==null ||
                orderDetails.getVendorName()==null||
                orderDetails.getCouponCode()==null) {
            validationError ="delivery_address incomplete!!";
            return false;
        }
        if(TextUtils.isEmpty(orderDetails.getDeliveryState())){
            validationError ="Please enter a name.";
            return false;
        }
        else if(!Pattern.compile("^+(?![0-9]*$)[a-zA-Z ]+$").matcher(orderDetails.getDeliveryState()).matches()){
            validationError ="Please enter a valid name.";
            return false;
        }
        else if(TextUtils.isEmpty(orderDetails.getDeliveryZip())){
            validationError="Please enter an address.";
            return false;
        }
        else if(!Pattern.compile("^[#.0-9a-zA-Z\\s,-\\/\\(\\)]+$").matcher(orderDetails.getDeliveryZip()).matches()){
            validationError="Please enter valid address.";
            return false;
        }

        else if(TextUtils.isEmpty(orderDetails.getDeliveryCountry())){
            validationError="Please enter a country name.";
            return false;
        }
        else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getDeliveryCountry()).matches()){
            validationError="Please enter valid country name.";
            return false;
        }

        else if(TextUtils.isEmpty(orderDetails.getDeliveryPhone())){
            validationError="Please enter a state name.";
            return false;
        }
        else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getDeliveryPhone()).matches()){
            validationError="Please enter valid state name.";
            return false;
        }

        else if(TextUtils.isEmpty(orderDetails.getVendorId())){
            validationError="Please enter a city name.";
            return false;
        }
        else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getVendorId()).matches()){
            validationError="Please enter valid city name.";
            return false;
        }

        else if(TextUtils.isEmpty(orderDetails.getVendorName())){
            validationError="Please enter a zipcode.";
            return false;
        }
        else if(!Pattern.compile("^[1-9][0-9]{5}$").matcher(orderDetails.getVendorName()).matches()){
            validationError="Please enter valid zipcode.";
            return false;
        }

        else if(TextUtils.isEmpty(orderDetails.getCouponCode())){
            validationError="Please enter a phone number.";
            return false;
        }
        else if(!Pattern.compile("^\\d{10}$").matcher(orderDetails.getCouponCode()).matches()){
            validationError="Enter 10 digit phone number.";
            return false;
        }

        return true;
    }
    /**
     * Returns true when a dd-MM-yyyy string names today or a later day, and false for an earlier
     * day or an unparseable string. The string is parsed in the device's default zone, while
     * today's start is taken in the Asia/Calcutta zone.
     */
    private boolean isNotPastDate(String dateString){
        boolean isPast;
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date,startOfToday;
        try {
             date = formatter.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            // Clearing the hour, minute, second and millisecond makes today's date itself count as
            // not past.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            startOfToday=c.getTime();
            isPast=(date.before(startOfToday));
        } catch (ParseException e) {
        return false;
        }
        if(isPast){
            return false;
        }
        return true;
    }


    private void disposeRequests() {
        // The null check covers a second clear(), after which disposables is null.
        if (disposables != null &&!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Validation decides the result only when a dialog exists and is not visible; with no dialog,
     * or a visible one, this returns true without validating.
     */
    private boolean canProceed(OrderDetails orderDetails) {
        return progressDialog == null || progressDialog.isVisible() || validateOrder(orderDetails);
    }

    /**
     * Accepts 1 to 30 characters from letters, digits and _ : - [ ] # / ( ), with no two of those
     * special characters next to each other. "ORD-1001" passes, "ORD--1" fails the third check and
     * "ORD 1" fails the second.
     */
    private boolean validateOrderId(String order_id){
        if(order_id.length()<=0 || order_id.length()>30){
            getView().onError("Order Id should not exceed 30 characters. Only alphanumeric, - _ : # / () [] are allowed. Consecutive special characters not allowed.");
            return false;
        }
        Pattern p = Pattern.compile("^[0-9a-zA-Z_:\\-\\[\\]#\\/\\(\\)]+$");
        Matcher m = p.matcher(order_id);
        if(!m.matches()){
                getView().onError("Only alphanumeric, - _ : # / () [] are allowed. Consecutive special characters not allowed.");
                return false;
            }
        p = Pattern.compile("^(?!.*[_:\\-\\[\\]#\\/\\(\\)]{2}).*$");
        m = p.matcher(order_id);
        if(!m.matches()){
                    getView().onError("Consecutive special characters not allowed.");
                    return false;
                }

    return true;
    }


    /**
     * Turns the merchant settings response into a new CCRootObject for the next stage, or throws
     * so the chain ends in handleError. Codes -1 and 2 throw the server's message. Code 0
     * validates billing data, amount limits and standing instructions and adjusts the vault and
     * promotion flags. Any other code returns the new object without merchant settings.
     */
    private CCRootObject applyMerchantSettings(OrderDetails orderDetails,CCMerchantSettings merchantSettings) throws Exception {
	CCRootObject response=new CCRootObject();
        switch (merchantSettings.getCode()){
            case -1:
                throw new Exception(merchantSettings.getMessage()+" : "+merchantSettings.getMessageDesc());

            case 2:
                throw new Exception(merchantSettings.getMessage());

            case 0:
                CCMerchantSettings.MerchantSettings settings = merchantSettings.getData().getMerchantSettings();
                // A billing address is required when the merchant setting is Y, except for the
                // tap-pay option. The "billing_address" message makes handleError show
                // validationError.
                if (!payOption.equals("OPTSPOS") && settings.getSettingBillingAddr().equals("Y")){
                    if(!validateBillingAddress(orderDetails)){
                        throw new Exception("billing_address");
                    }
                }
                // With a minimum of 10 and a maximum of 100000, amounts of 5 and 200000 throw,
                // while 10 and 100000 pass because both comparisons are strict.
                if (isPositiveAmount(orderDetails.getMerchantId())&&(Double.parseDouble(orderDetails.getMerchantId()) < Double.parseDouble(settings.getMinTransactionAmt())) ||
                        (Double.parseDouble(orderDetails.getMerchantId()) > Double.parseDouble(settings.getMaxTransactionAmt()))){
                    throw new Exception("Amount not in specified limit!");
                }
                if (settings.getAllowSI().equals("Y") || settings.getAllowSIOnDemand().equals("Y")) {

                    // The payment option holds the standing instructions; without it the SI checks
                    // are skipped and only the next block decides the vault setting.
                    if (orderDetails.getPaymentOption()!=null) {

                        validateStandingInstruction(orderDetails.getPaymentOption(),settings);
                        // A failed SI check aborts only when the merchant does not allow non-SI
                        // transactions. The "si_validation" message makes handleError show
                        // standingInstructionError.
                        if(!siValid&& settings.getNonSiTransaction().equals("N")){

                                throw new Exception("si_validation");
                        }
                        // Valid SI data switches the vault setting to SI. Invalid data, when
                        // non-SI transactions are allowed, leaves the value as the server sent it,
                        // and the payment continues.
                        if(siValid&& (settings.getNonSiTransaction().equals("N")||settings.getNonSiTransaction().equals("Y"))){
                                settings.setSettingVault("SI");
                        }else if(!siValid&&settings.getNonSiTransaction().equals("Y")){
                            // the vault setting stays unchanged
                        }

                    }
                }

                // Outside SI mode, the vault value stays as sent only if a payment mode other than
                // blank or "0" was supplied; otherwise it is forced to N.
                if(!settings.getSettingVault().equals("SI")){
                    if(orderDetails.getPaymentMode() != null && !orderDetails.getPaymentMode().trim().equals("") && !orderDetails.getPaymentMode().equals("0")){
                    }else {
                        settings.setSettingVault("N");
                    }
                }

                // The promotion flag becomes Y only if the merchant enables promotions and the
                // caller passed nothing or Y. Any other caller value, or disabled promotions,
                // gives N, overwriting the value validateOrder checked.
                if(settings.getSettingPromotion().equalsIgnoreCase("Y")){
                    if(orderDetails.getVendorCode() == null || orderDetails.getVendorCode().equals("") || orderDetails.getVendorCode().equalsIgnoreCase("Y")){
                        orderDetails.setVendorCode("Y");
                    }else {
                        orderDetails.setVendorCode("N");
                    }
                }
                else {
                    orderDetails.setVendorCode("N");
                }
                // Only code 0 attaches the merchant settings that copyPaymentSettings later moves
                // onto the options response.
                response.getData().getPaymentOptions().setMerchantSettings(merchantSettings);
                break;
        }
        return response;
    }
    /**
     * Moves the merchant settings and the tap-pay checkout option from the settings-stage object
     * onto the options response, then returns that same response object.
     */
    private static CCRootObject copyPaymentSettings(CCRootObject from, CCRootObject to){
        to.getData().getPaymentOptions().setMerchantSettings(from.getData().getPaymentOptions().getMerchantSettings());
        to.getData().getPaymentOptions().setTapPayCheckOption(from.getData().getPaymentOptions().getTapPayCheckOption());
        return to;
    }


    /**
     * Maps a lowercase option key to its code, such as "wallet" to "OPTWLT". Keys must match
     * exactly; anything else returns null.
     */
    private String mapPaymentOption( String payOption) {
        HashMap<String, String> paymentOptionMap = new HashMap<>();
        paymentOptionMap.put("all","ALL");
        paymentOptionMap.put("creditcard","OPTCRDC");
        paymentOptionMap.put("debitcard","OPTDBCRD");
        paymentOptionMap.put("netbanking","OPTNBK");
        paymentOptionMap.put("mobilepayment","OPTMOBP");
        paymentOptionMap.put("upi","OPTUPI");
        paymentOptionMap.put("wallet","OPTWLT");
        paymentOptionMap.put("cashcard","OPTCASHC");
        paymentOptionMap.put("tappay","OPTSPOS");
        return paymentOptionMap.get(payOption);
    }

    private void dismissProgress(){
        // Dismisses with state loss allowed, so it can run after the activity has saved its state;
        // it does nothing when no dialog was created.
        if(progressDialog!=null &&progressDialog.getShowsDialog()){
            progressDialog.dismissAllowingStateLoss();
        }
    }
    /**
     * Last step of the chain: it closes the progress dialog first, then acts on the response code.
     * RxJava's subscriber catches exceptions thrown here and routes them to handleError, so codes
     * 1, -1 and 2 end as error messages. Any other code does nothing after closing the dialog.
     */
    private void handleOptions(OrderDetails orderDetails,Class activityClass,CCRootObject response) throws Exception {
		dismissProgress();
        Bundle bundle=new Bundle();


        switch (response.getCode()){

            case 1:
                // A non-empty description other than "F" is shown as is. Otherwise a non-empty
                // order note selects the promo-code message, and an empty one selects the
                // unallocated message.
                if(!response.getData().getPaymentOptions().getDescription().isEmpty() && !response.getData().getPaymentOptions().getDescription().equals("F")){
                    throw new Exception(response.getData().getPaymentOptions().getDescription());
                }else{
                    if(!orderDetails.getOrderNote().isEmpty()){
                        throw new Exception("Promo Code not applicable for selected payment option");
                    }else{
                        throw new Exception("Payment Option not allocated");
                    }
                }

            case 0:
                // The order details are attached to the options model; the five bundle entries
                // below are all that is passed on to the sheet or the next screen.
                response.getData().getPaymentOptions().setPayOptionsModel(orderDetails);
                bundle.putParcelable("orderDetails",orderDetails);
                bundle.putParcelable("merchantSetting",response.getData().getPaymentOptions().getMerchantSettings());
                bundle.putParcelableArrayList("promotions",response.getData().getPaymentOptions().getPromotionList());
                bundle.putParcelableArrayList("paymentOption",response.getData().getPaymentOptions().getPayOptionsModel());
                bundle.putParcelable("tapPayData",response.getData().getPaymentOptions().getTapPayCheckOption());
                // A specific option opens the options sheet over the current screen; ALL, or a
                // null payOption, starts activityClass instead.
                if(payOption!=null && !payOption.equals("ALL")){
                   showPayOptionsDialog(bundle);

                }else{
                    openNextScreen(activityClass,bundle);
                }


                break;
            case -1:
                throw new Exception(response.getMessage()+" : " + response.getMessageDesc());
            case 2:
                throw new Exception(response.getMessage()+ " : " + response.getMessageDesc());
        }
        }


    /**
     * Runs every check without returning early, so several can fail. Each failure sets siValid to
     * false and overwrites standingInstructionError, so handleError shows the last failing check's
     * message. getSiType is expected to be non-null from the first check on.
     */
    private void validateStandingInstruction(StandingInstructions standingInstructions,CCMerchantSettings.MerchantSettings merchantSettings) {

            if(standingInstructions.getSiType()==null && (!standingInstructions.getSiType().equals("FIXED")
                    || !standingInstructions.getSiType().equals("ONDEMAND"))){
                standingInstructionError="no standing instruction type found!";
                siValid=false;
            }
            // An SI type the merchant has switched off fails here: FIXED needs allowSI, and
            // ONDEMAND needs allowSIOnDemand, not equal to N.
            if(standingInstructions.getSiType().equals("FIXED") && merchantSettings.getAllowSI().equalsIgnoreCase("N")){
                standingInstructionError="standing instruction - invalid parameter si_type.";
                siValid=false;
            }else if(standingInstructions.getSiType().equals("ONDEMAND") && merchantSettings.getAllowSIOnDemand().equalsIgnoreCase("N")){
                standingInstructionError= "standing instruction - invalid parameter si_type.";
                siValid=false;
            }

            // FIXED needs the setup flag, amount, start date, frequency unit, frequency, bill
            // cycle, period and currency. The amount has its commas removed, and the amount,
            // frequency and bill cycle must each parse as a number above zero.
            if(standingInstructions.getSiType().equalsIgnoreCase("FIXED")){
                    if(standingInstructions.getIsSiSetupAmt()==null||standingInstructions.getIsSiSetupAmt().equals("")||
                            standingInstructions.getAmount()==null ||
                            standingInstructions.getStartDate()==null||standingInstructions.getStartDate().trim().equals("")
                            ||standingInstructions.getFrequencyUnit()==null ||standingInstructions.getFrequencyUnit().equals("")||
                            standingInstructions.getFrequency()==null||standingInstructions.getBillCycle()==null||
                            standingInstructions.getPeriod()==null||
                            standingInstructions.getCurrencyCode()==null){

                        standingInstructionError="Standing Instructions - data incomplete";
                        siValid=false;

                    }
                    String amount=standingInstructions.getAmount().replace(",","");
                    if(!isPositiveAmount(amount)){
                        standingInstructionError="Standing Instructions - invalid parameter Amount.";
                        siValid=false;
                    }
                    if(!isPositiveAmount(standingInstructions.getFrequency())){
                        standingInstructionError="Standing Instructions - invalid parameter Frequency.";
                        siValid=false;

                    }

                    if(!isPositiveAmount(standingInstructions.getBillCycle())){
                        standingInstructionError= "Standing Instructions - invalid parameter BillCycle.";
                        siValid=false;

                    }

                    // The start date is checked only when non-empty; the end date is optional and
                    // is checked only when present and non-empty.
                    if(!standingInstructions.getStartDate().isEmpty()&&!isNotPastDate(standingInstructions.getStartDate())){
                        standingInstructionError= "Standing Instructions - invalid parameter StartDate.";
                        siValid=false;
                    }
                    if(standingInstructions.getEndDate()!=null&& !standingInstructions.getEndDate().isEmpty()&&!isNotPastDate(standingInstructions.getEndDate())){
                        standingInstructionError= "Standing Instructions - invalid parameter EndDate";
                        siValid=false;
                    }

            }else if(standingInstructions.getSiType().equals("ONDEMAND")){
                    if(standingInstructions.getStartDate()!=null&&!standingInstructions.getStartDate().isEmpty() && !isNotPastDate(standingInstructions.getStartDate())){
                        standingInstructionError= "Standing Instructions - invalid parameter StartDate.";
                        siValid=false;
                    }
                    if(standingInstructions.getEndDate()!=null&& !standingInstructions.getEndDate().isEmpty()&&!isNotPastDate(standingInstructions.getEndDate())){
                        standingInstructionError= "Standing Instructions - invalid parameter EndDate";
                        siValid=false;
                    }
            }

            if(standingInstructions.getReferenceNumber()!=null&&!standingInstructions.getReferenceNumber().isEmpty()){
               // The length must be 3 to 30, and the pattern below allows 2 to 29 letters, digits,
               // whitespace, /, _ and -, so together 3 to 29 characters pass.
               if(standingInstructions.getReferenceNumber().length()<3|| standingInstructions.getReferenceNumber().length()>30){

                    standingInstructionError="Standing Instructions - Ref. # should contain min 3 and max 30 characters.";
                    siValid=false;

                }
               Pattern p = Pattern.compile("^[a-zA-Z0-9\\s\\/_-]{2,29}");
                Matcher m = p.matcher(standingInstructions.getReferenceNumber());
                if(!(m.matches())){
                   standingInstructionError="Standing Instructions - Ref. # - Only (A-Z, a-z)letters, (0-9) numbers, space, - (hyphen), / (slash) and _ (underscore) are allowed.";
                siValid=false;
                }
                // Rejects any of the listed doubled pairs, such as -- or __ or $$: "REF--01"
                // fails, while "REF-01/A" passes.
                p = Pattern.compile("^(?:(?!(\\/\\*|\\*\\/|@@|--|__|!!|\\^\\^|##|\\$\\$|%%|&&|\\.\\.|\\(\\(|\\)\\)|,,|\\|\\|)).[\n]*)+$");
                m = p.matcher(standingInstructions.getReferenceNumber());
                if(!(m.matches())) {
                    standingInstructionError="Standing Instructions - Ref. # should not contain two consecutive special characters.";
                    siValid=false;
                }
            }
            if(standingInstructions.getIsSiSetupAmt()==null && (!standingInstructions.getIsSiSetupAmt().equalsIgnoreCase("Y")
                    || !standingInstructions.getIsSiSetupAmt().equalsIgnoreCase("N"))){
                standingInstructionError="Standing Instructions - invalid parameter IsSiSetupAmt";
                siValid=false;
            }
            // Fields that do not apply to the chosen type are blanked: FIXED clears the customer
            // reference, and ONDEMAND clears the minimum and maximum amounts.
            if(standingInstructions.getSiType().equalsIgnoreCase("FIXED")){
                standingInstructions.setCustomerRef("");

            }else if(standingInstructions.getSiType().equalsIgnoreCase("ONDEMAND")){
                standingInstructions.setMaxAmount("");
                standingInstructions.setMinAmount("");
            }

    }

    /**
     * Creates a non-cancelable LoadingDialog on first use and shows the same instance again on
     * later calls, always under the progress_dialog tag.
     */
    private void showProgress(Context context) {
        if(progressDialog==null) {
            progressDialog = new LoadingDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "progress_dialog");
        }else{
            progressDialog.show(((FragmentActivity)context).
                    getSupportFragmentManager(),"progress_dialog");
        }
    }

    /**
     * Shows the options sheet with the prepared bundle as its arguments; context must be a
     * FragmentActivity.
     */
    private void showPayOptionsDialog(Bundle bundle){
        PaymentOptionsSheet paymentOptionsSheet=new PaymentOptionsSheet();
        paymentOptionsSheet.setArguments(bundle);
        paymentOptionsSheet.show(((FragmentActivity)context).getSupportFragmentManager(),"payoptionsdialog");
    }

    /**
     * Fetches merchant settings, validates and adjusts them in applyMerchantSettings, then
     * requests payment options and passes the result to handleOptions. An exception at any step
     * skips the rest and goes to handleError. The subscription is stored so clear() can cancel
     * requests that are still running.
     */
    private void fetchAndProceed(Class activityClass,OrderDetails orderDetails){
        Disposable dataDisposable = ApiClient.getInstance(context).getMerchantSettings(orderDetails)
                .map(merchantSettings -> applyMerchantSettings(orderDetails,(CCMerchantSettings) merchantSettings))
        .flatMap(settingsResponse->asObservable(orderDetails,settingsResponse))
        .flatMap(paymentOptionsResponse->requestPaymentOptions(orderDetails,(CCRootObject) paymentOptionsResponse))
        .subscribe(paymentOptionsResponse ->handleOptions(orderDetails,activityClass,(CCRootObject) paymentOptionsResponse),throwable->handleError((Throwable) throwable));
                disposables.add(dataDisposable);
    }

    private void openNextScreen(Class activityClass,Bundle bundle) {
        // Starts activityClass from the stored context, with the bundle as extras.
        Intent intent=new Intent(context,activityClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Maps the two marker messages back to the stored validation text; for any other throwable its
     * own message is shown. Ending with clear() leaves this instance without a context, and the
     * constructor is the only caller of load.
     */
    private void handleError(Throwable t) {
        dismissProgress();
        if(t.getMessage().equals("billing_address"))
            getView().onError(validationError);
        else if(t.getMessage().equals("si_validation"))
            getView().onError(standingInstructionError);
        else
            getView().onError(t.getMessage());

        clear();
    }

    /**
     * Reached only when merchant settings require a billing address. All eight values must be
     * non-null; each is then checked in order for emptiness and format, ending with the delivery
     * checks, and the first failure stores its message in validationError.
     */
    private boolean validateBillingAddress(OrderDetails orderDetails) {
       if (orderDetails.getBillingCity()==null||orderDetails.getBillingAddress()==null||
        orderDetails.getBillingState()==null ||
               orderDetails.getBillingZip()==null||
               orderDetails.getBillingCountry()==null||
               orderDetails.getDeliveryName()==null ||
               orderDetails.getDeliveryAddress()==null ||
               orderDetails.getDeliveryCity()==null){
                validationError ="billing_address incomplete!!";
        return false;
       }
    if(TextUtils.isEmpty(orderDetails.getBillingAddress())){
        validationError ="Please enter a name.";
        return false;
    }
   else if(!Pattern.compile("^+(?![0-9]*$)[a-zA-Z ]+$").matcher(orderDetails.getBillingAddress()).matches()){
        validationError ="Please enter a valid name.";
        return false;
    }
    else if(TextUtils.isEmpty(orderDetails.getBillingCity())){
        validationError="Please enter an address.";
        return false;
    }
   else if(!Pattern.compile("^[#.0-9a-zA-Z\\s,-\\/\\(\\)]+$").matcher(orderDetails.getBillingCity()).matches()){
        validationError="Please enter valid address.";
        return false;
    }

   else if(TextUtils.isEmpty(orderDetails.getBillingState())){
        validationError="Please enter a country name.";
        return false;
    }
   else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getBillingState()).matches()){
        validationError="Please enter valid country name.";
        return false;
    }

   else if(TextUtils.isEmpty(orderDetails.getBillingZip())){
        validationError="Please enter a state name.";
        return false;
    }
            else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getBillingZip()).matches()){
                validationError="Please enter valid state name.";
                return false;
            }

       else if(TextUtils.isEmpty(orderDetails.getBillingCountry())){
            validationError="Please enter a city name.";
            return false;
        }
       else if(!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(orderDetails.getBillingCountry()).matches()){
            validationError="Please enter valid city name.";
            return false;
        }

       else if(TextUtils.isEmpty(orderDetails.getDeliveryName())){
            validationError="Please enter a zipcode.";
            return false;
        }
       else if(!Pattern.compile("^[1-9][0-9]{5}$").matcher(orderDetails.getDeliveryName()).matches()){
            validationError="Please enter valid zipcode.";
            return false;
        }

       else if(TextUtils.isEmpty(orderDetails.getDeliveryAddress())){
            validationError="Please enter a phone number.";
            return false;
        }
       else if(!Pattern.compile("^\\d{10}$").matcher(orderDetails.getDeliveryAddress()).matches()){
            validationError="Enter 10 digit phone number.";
            return false;
        }

       else if(TextUtils.isEmpty(orderDetails.getDeliveryCity())){
            validationError="Please enter an email address.";
            return false;
        }
       else if(!Patterns.EMAIL_ADDRESS.matcher(orderDetails.getDeliveryCity()).matches()){
            validationError="Please enter valid email address.";
            return false;
        }

       else if(!validateDeliveryAddress(orderDetails)){
            return false;
        }

       return true;
    }

    /**
     * Cancels pending requests and drops the dialog, disposables and context; handleError calls
     * it, and afterwards the instance cannot start another request.
     */
    public void  clear(){
        disposeRequests();
        progressDialog=null;
        disposables=null;
        context=null;

    }
    /**
     * load sets this to the context cast to PaymentCallback; every onError call in this class goes
     * through getView.
     */
    void setView(PaymentCallback callback) {
        this.view=callback;
    }
    public PaymentCallback getView(){
        return view;
    }



}
