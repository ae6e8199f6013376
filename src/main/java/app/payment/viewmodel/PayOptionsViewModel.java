/*
 * Holds the payment options and order data for the payment sheet and derives the lists the UI
 * shows. init stores the options, merchant settings, order details and promotions, clears the
 * selected flag on every detail, and keeps a copy of each option with selected false for
 * restorePayOptions. selectPayOption then fills cardDetails, vaultSettings and emiOptions from one
 * option, and several card and EMI helpers read those fields, so init and selectPayOption must run
 * before them. The promo code lives in a LiveData written by setPromoCode, and CheckoutViewModel
 * reads it when charging.
 */
package app.payment.viewmodel;

import app.payment.sheet.OrderDetails;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenrovex.indiasdk.model.CCEmiData;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;
import com.zenrovex.indiasdk.model.CCPromotionList;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PayOptionsViewModel extends ViewModel {

    private MutableLiveData<String> promoCodeData = new MutableLiveData<>();
    /**
     * Defaults to an empty string and is sent unchanged as promoSkuCode in the charge-to-customer
     * request.
     */
    private String promoSkuCode = "";

    private Context context;
    /**
     * Holds the list the caller passed to init. restorePayOptions refills this same list in place
     * from payOptionsCopy.
     */
    private ArrayList payOptions;
    private ArrayList payOptionsCopy;
    private ArrayList promotionList, cardDetails, vaultSettings, emiOptions;
    private OrderDetails paymentParams;
    private CCMerchantSettings.MerchantSettings merchantSettings;
    private HashMap gatewaySettings;
    private CCTapPayCheckOption tapPayCheckOption;
    private CCTapPayCheckOption tapPayCheckOptionAlt;

    // sort payment options by their display order; a missing order counts as 30
    private static Comparator orderComparator = (Comparator<CCPayOptionDetail>) (lhsDetail,
            rhsDetail) -> {
        int lhsDispOrder = 30;
        int rhsDispOrder = 30;

        if (lhsDetail.getCardDispOrder() != null && !lhsDetail.getCardDispOrder().equalsIgnoreCase("")) {
            // Integer.parseInt throws NumberFormatException for a non-numeric order. For example,
            // "5" against a missing order gives 5 - 30 = -25, so the option with order 5 sorts
            // first.
            lhsDispOrder = Integer.parseInt(lhsDetail.getCardDispOrder());
        }

        if (rhsDetail.getCardDispOrder() != null && !rhsDetail.getCardDispOrder()
                .equalsIgnoreCase("")) {
            rhsDispOrder = Integer.parseInt(rhsDetail.getCardDispOrder());
        }

        return lhsDispOrder - rhsDispOrder;
    };

    public ArrayList getCardDetails() {
        return cardDetails;
    }

    public MutableLiveData<String> getPromoCode() {
        return promoCodeData;
    }

    public ArrayList<CCPromotionList> getPromotionList() {
        // Promotions are returned only while the order note is empty. Otherwise a new empty list
        // is returned, and the stored list is left as it is.
        return getPaymentParams().getOrderNote().isEmpty() ? promotionList : new ArrayList<>();
    }

    public String getPromoSkuCode() {
        return promoSkuCode;
    }

    public CCTapPayCheckOption getTapPayCheckOption() {
        return tapPayCheckOption;
    }

    public CCTapPayCheckOption getTapPayCheckOptionAlt() {
        return tapPayCheckOptionAlt;
    }

    public ArrayList getVaultSettings() {
        return vaultSettings;
    }

    public ArrayList getPayOptions() {
        return payOptions;
    }

    /**
     * Changes the list in place, so any other holder of that list sees the restored entries. init
     * must have run first.
     */
    public void restorePayOptions() {
        payOptions.clear();
        payOptions.addAll(payOptionsCopy);
    }

    /**
     * cardDetails stays null until selectPayOption runs, so this method must not be called before
     * that. prompt is added as the last entry only when at least one card exists.
     */
    public ArrayList getCardNamesWith(String prompt) {

        ArrayList cardNames = new ArrayList();
        for (Object cardDetail : getCardDetails()) {
            cardNames.add(((CCPayOptionDetail) cardDetail).getCardName());
        }

        if (getCardDetails().size() > 0) {
            cardNames.add(prompt);
        }

        return cardNames;
    }

    public void deselectAllCardDetails() {
        if (getCardDetails() != null) {
            for (Object payOption : getCardDetails()) {
                ((CCPayOptionDetail) payOption).setSelected(false);
            }
        }
    }

    /**
     * Sorts the chosen option's own detail list in place. vaultSettings keeps its previous value
     * when the new option has no vault list, while emiOptions is replaced even when the new value
     * is null.
     */
    public void selectPayOption(int index) {
        cardDetails = ((CCPayOptionsModel) getPayOptions().get(index)).getPayOptionDetails();

        if (cardDetails != null) {
            Collections.sort(cardDetails, orderComparator);
        }

        if (((CCPayOptionsModel) getPayOptions().get(index)).getVaultSettingList() != null) {
            vaultSettings = ((CCPayOptionsModel) getPayOptions().get(index)).getVaultSettingList();
        }

        emiOptions = ((CCPayOptionsModel) getPayOptions().get(index)).getEmiOptionsList();

        deselectAllCardDetails();
    }

    public void init(Context context, ArrayList payOptions,
            CCMerchantSettings.MerchantSettings merchantSettings, OrderDetails orderParams,
            ArrayList promotionList, CCTapPayCheckOption tapPayCheckOption) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.payOptions = payOptions;
        this.merchantSettings = merchantSettings;
        paymentParams = orderParams;
        this.promotionList = promotionList;
        this.tapPayCheckOption = tapPayCheckOption;

        payOptionsCopy = new ArrayList();

        // The cast is unchecked, so every element must be a CCPayOptionsModel, or a
        // ClassCastException is thrown inside the loop.
        for (CCPayOptionsModel option : (ArrayList<CCPayOptionsModel>) payOptions) {
            if (option.getPayOptionDetails() != null) {
                for (CCPayOptionDetail payOption : option.getPayOptionDetails()) {
                    payOption.setSelected(false);
                }
            }

            CCPayOptionsModel modelCopy = new CCPayOptionsModel(option.getPayOptType(),
                    option.getPayOptDesc(), option.getPayOptDispOrder(), false,
                    option.getPayOptionDetails(), option.getVaultSettingList(),
                    option.getEmiOptionsList(), option.getPromotionListList());
            payOptionsCopy.add(modelCopy);
        }
    }

    public void setTapPayCheckOptionAlt(CCTapPayCheckOption tapPayCheckOptionAlt) {
        this.tapPayCheckOptionAlt = tapPayCheckOptionAlt;
    }

    public void setGatewaySettings(HashMap gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    /**
     * A LinkedHashSet removes duplicates and keeps first-seen order. Only CRDC and DBCRD are
     * mapped to names. "Select Card" is always added last, so a bank with no matches returns just
     * ["Select Card"].
     */
    public ArrayList getEmiCardTypes(String bankName) {
        Set cardTypesSet = new LinkedHashSet();
        ArrayList cardTypes = new ArrayList();

        for (Object emiData : getEmiDataFromOptions()) {
            CCEmiData emiOption = (CCEmiData) emiData;
            if (emiOption.getGtwName().equalsIgnoreCase(bankName)) {
                if (emiOption.getEmiCardType().equals("CRDC")) {
                    cardTypesSet.add("Credit card");
                } else if (emiOption.getEmiCardType().equals("DBCRD")) {
                    cardTypesSet.add("Debit card");
                }
            }
        }

        cardTypes.addAll(cardTypesSet);
        cardTypes.add("Select Card");

        return cardTypes;
    }

    /**
     * Bank names are kept once each, in first-seen order, and "Select Bank" is always the last
     * entry.
     */
    public ArrayList getEmiBankNames() {
        Set emiBanksSet = new LinkedHashSet();
        ArrayList emiBanks = new ArrayList();

        for (Object emiOption : getEmiOptions()) {
            emiBanksSet.add(((CCEmiOptionsList) emiOption).getGtwName());
        }

        emiBanks.addAll(emiBanksSet);
        emiBanks.add("Select Bank");

        return emiBanks;
    }

    /**
     * Takes only the first data entry of each EMI option. An option with an empty data list throws
     * IndexOutOfBoundsException, and a null emiOptions throws before the loop starts.
     */
    public ArrayList getEmiDataFromOptions() {
        ArrayList emiData = new ArrayList();
        for (Object optionsList : emiOptions) {
            emiData.add(((CCEmiOptionsList) optionsList).getData().get(0));
        }
        return emiData;
    }

    public HashMap getGatewaySettings() {
        return gatewaySettings;
    }

    public ArrayList getEmiOptions() {
        return emiOptions;
    }

    /**
     * Clears the selection on every option and on the vault cards of the credit and debit options,
     * which getCardVaultSettings collects.
     */
    public void deselectAll() {
        for (Object payOption : getPayOptions()) {
            ((CCPayOptionsModel) payOption).setSelected(false);
        }
        for (CCVaultSettingList ccVaultSettingList : getCardVaultSettings()) {
            ccVaultSettingList.setSelected(false);
        }
    }

    public CCMerchantSettings.MerchantSettings getMerchantSettings() {
        return merchantSettings;
    }

    /**
     * Joins each card detail's value with no separator. cardDetails must already be set by
     * selectPayOption.
     */
    public String getAccountUpiqrConcat() {
        String accountUpiqr = "";
        for (Object cardDetail : getCardDetails()) {
            accountUpiqr += ((CCPayOptionDetail) cardDetail).getAccountUpiqr();
        }
        return accountUpiqr;
    }

    public OrderDetails getPaymentParams() {
        return paymentParams;
    }

    /**
     * A promo code is kept only when the vendor code is "Y", and otherwise an empty string is
     * posted. getPromoCode().getValue() changes only after the main thread handles the post.
     */
    public void setPromoCode(String promoCodeStr) {
        String setPromoCode = promoCodeStr != null && getPaymentParams().getVendorCode().equals("Y")
                ? promoCodeStr : "";
        promoCodeData.postValue(setPromoCode);
    }

    /**
     * Returns a new list holding the vault entries of the OPTCRDC and OPTDBCRD options, in option
     * order. Options without a vault list are skipped.
     */
    public List<CCVaultSettingList> getCardVaultSettings() {
        List<CCVaultSettingList> vaultSettings = new ArrayList<>();

        for (Object option : getPayOptions()) {
            if (((CCPayOptionsModel) option).getPayOptType().equals("OPTCRDC")
                    && ((CCPayOptionsModel) option).getVaultSettingList() != null) {
                vaultSettings.addAll(((CCPayOptionsModel) option).getVaultSettingList());
            }
            if (((CCPayOptionsModel) option).getPayOptType().equals("OPTDBCRD")
                    && ((CCPayOptionsModel) option).getVaultSettingList() != null) {
                vaultSettings.addAll(((CCPayOptionsModel) option).getVaultSettingList());
            }
        }

        return vaultSettings;
    }

    public void setPromoSkuCode(String promoSkuCode) {
        this.promoSkuCode = promoSkuCode;
    }
}
