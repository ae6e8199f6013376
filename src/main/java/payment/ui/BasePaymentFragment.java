package payment.ui;

import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentFragment;
import app.payment.sheet.PaymentOptionsSheet;
import app.payment.sheet.StandingInstructions;
import app.payment.sheet.ViewIds;
import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.PayOptionsViewModel;
import payment.support.PaymentProgressListener;
import payment.support.PaymentValidator;
import payment.support.ResultCallback;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the payment-option pages. A page reads the checkout state that its host keeps in
 * PayOptionsViewModel, reports the option the user picks to CheckoutViewModel (which asks the
 * gateway for the charges), and once its views are bound gets the pay step (PaymentFragment)
 * under them. When Pay is pressed, populateModel fills the payment from the page's input.
 */
public class BasePaymentFragment extends Fragment implements PaymentValidator, PaymentProgressListener, ResultCallback {

    /**
     * The view models belong to the PaymentOptionsSheet that hosts the page, or else to the
     * activity.
     */
    private ViewModelStoreOwner getModelOwner() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof PaymentOptionsSheet)
                return parent;
        }
        return requireActivity();
    }

    private PayOptionsViewModel getOptionsModel() {
        return new ViewModelProvider(getModelOwner()).get(PayOptionsViewModel.class);
    }

    /**
     * Adds the pay step below the page's views, into its payHolder.
     */
    protected void onViewsBound() {
        getChildFragmentManager().beginTransaction().replace(ViewIds.payHolder, new PaymentFragment()).commit();
    }

    /**
     * Fills the payment from the page's input; false while the input is missing or invalid.
     */
    @Override
    public boolean populateModel(CCPayDataModel model) {
        return false;
    }

    /**
     * Called with the position of the item tapped in the page's list.
     */
    @Override
    public void onStatus(int position) {
    }

    @Override
    public void onProgress(int position, int requestCode) {
    }

    /**
     * A gateway message for the page; a page that hosts another page under the tag "frag"
     * passes it on.
     */
    @Override
    public void onResult(int status, String message) {
        Fragment child = getChildFragmentManager().findFragmentByTag("frag");
        if (child instanceof ResultCallback)
            ((ResultCallback) child).onResult(status, message);
    }

    /**
     * Reports the chosen option, so the gateway's charges for it are shown; null clears the
     * charges shown.
     */
    public void updatePaymentData(CCPayDataModel model, String gatewayName) {
        CheckoutViewModel checkout = new ViewModelProvider(getModelOwner()).get(CheckoutViewModel.class);
        if (model == null) {
            checkout.postChargeToCustomer(new CCCTCModel());
        } else {
            checkout.processPayment(requireActivity(), model, getOptionsModel(), gatewayName);
        }
    }

    public ArrayList<CCPayOptionDetail> getPayOptions() {
        return getOptionsModel().getCardDetails();
    }

    /**
     * Names of the current option's entries, with the prompt entry last.
     */
    public ArrayList<String> getSpinnerItems(String prompt) {
        return getOptionsModel().getCardNamesWith(prompt);
    }

    public ArrayList<String> getBankNames() {
        return getOptionsModel().getEmiBankNames();
    }

    public ArrayList<String> getCardTypes(String bankName) {
        return getOptionsModel().getEmiCardTypes(bankName);
    }

    public ArrayList<CCEmiOptionsList> getEmiOptionLists() {
        return getOptionsModel().getEmiOptions();
    }

    /**
     * Saved cards of one payment option type, or all of them for "ALL".
     */
    public ArrayList<CCVaultSettingList> getSavedCards(String payOptType) {
        ArrayList<CCVaultSettingList> cards = new ArrayList<>();
        for (Object card : getOptionsModel().getCardVaultSettings()) {
            if (payOptType.equals("ALL") || payOptType.equals(((CCVaultSettingList) card).getCustomerPayOptType()))
                cards.add((CCVaultSettingList) card);
        }
        return cards;
    }

    public CCMerchantSettings.MerchantSettings getPaymentSettings() {
        return getOptionsModel().getMerchantSettings();
    }

    public OrderDetails getOrderDetails() {
        return getOptionsModel().getPaymentParams();
    }

    public StandingInstructions getSiDetails() {
        return getOrderDetails().getSi();
    }

    public HashMap getGatewaySettings() {
        return getOptionsModel().getGatewaySettings();
    }

    public String getPromoCodeInput() {
        return getOptionsModel().getPromoCode().getValue();
    }

    public CCTapPayCheckOption getCheckResponse() {
        return getOptionsModel().getTapPayCheckOption();
    }

    public CCTapPayCheckOption getCheckMessage() {
        return getOptionsModel().getTapPayCheckOptionAlt();
    }

    public void applyCheckResult(CCTapPayCheckOption result) {
        getOptionsModel().setTapPayCheckOptionAlt(result);
    }
}
