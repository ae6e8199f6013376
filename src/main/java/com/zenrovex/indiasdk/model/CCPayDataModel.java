/*
 * Holds the data for one payment request as a mutable bean: order and merchant identifiers,
 * billing and delivery contact details, card, UPI, EMI and promo fields, browser and screen
 * attributes, standing instructions and a gateway-settings map. An instance is filled in one of
 * three ways: an empty instance is populated through setters, the OrderDetails constructor copies
 * a subset of fields, or the Parcel constructor rebuilds it. Being Parcelable, it can be written
 * by writeToParcel and recreated through CREATOR when it crosses an Android Intent or Bundle
 * boundary. That round trip works only while writeToParcel and the Parcel constructor write and
 * read the same fields in the same order with the same types.
 */
package com.zenrovex.indiasdk.model;

import app.payment.sheet.OrderDetails;
import app.payment.sheet.StandingInstructions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Apart from the defaults on a few fields and the copying done in the OrderDetails constructor,
 * the class does no validation or conversion. Amounts, expiry dates, flags and identifiers are all
 * kept as the raw strings callers supply, so any check on their format has to happen before a
 * value is set or after it is read.
 */
public class CCPayDataModel implements Parcelable {

    /**
     * Each field in this group is a String and starts as null unless a setter, the OrderDetails
     * constructor or the Parcel constructor assigns it. Values such as amount, expiryMonth,
     * saveCard and javaEnabled are stored as text rather than as numbers or booleans.
     */
    private String orderId,
            trackingId,
            accessCode,
            merchantId,
            billingName,
            billingAddress,
            billingCountry,
            billingState,
            billingCity,
            billingZip,
            billingTel,
            billingEmail,
            deliveryName,
            deliveryAddress,
            deliveryCountry,
            deliveryState,
            deliveryCity,
            deliveryZip,
            deliveryTel,
            deliveryEmail,
            cvv,
            redirectUrl,
            cancelUrl,
            paymentOption,
            accountUpi,
            cardNumber,
            expiryYear,
            expiryMonth,
            issuingBank,
            emiPlanId,
            emiTenureId,
            currency,
            amount,
            ctcAmount,
            cardType,
            cardName,
            dataAcceptedAt,
            customerCardId,
            customerIdentifier,
            saveCard,
            virtualAddress,
            mobileNo,
            txnToken,
            mId,
            responseHash,
            javaEnabled,
            upiPkgName,
            browser,
            displayPromo,
            promoCode,
            autoApplyDiscount;

    /**
     * These three fields start as empty strings rather than null, so a getter called on a freshly
     * built instance returns "". After unparceling, they hold whatever was written, which may be
     * null.
     */
    private String customerToken = "";
    private String cvvLessMid = "";
    private String sku_promo_code = "";


    /**
     * StandingInstructions is written and read as a nested Parcelable. Android writes a marker for
     * null, so a null value survives the round trip as null.
     */
    private StandingInstructions si;

    /**
     * The raw HashMap carries no type information. When it is read back, its values are resolved
     * with the CCGatewaySettings class loader, so any custom value types placed in it must be
     * loadable by that loader and supported by Parcel.writeMap.
     */
    private HashMap gatewaySettings;


    /**
     * These two flags default to "N" for instances built with the no-argument or OrderDetails
     * constructor. The Parcel constructor replaces them with the parcelled value, so an instance
     * written with a null flag reads back null, not "N".
     */
    private String saveUpiMandateDetails = "N";
    private String saveSiDetails = "N";

    /**
     * The avenueOrder reference is assigned only through setAvenueOrder and has no getter here.
     * writeToParcel does not include it, so after a Parcel round trip it is null.
     */
    private OrderDetails avenueOrder;

    /**
     * These int fields default to 0 when unset. In the parcel, colorDepth, screenHeight,
     * screenWidth and timezone are written with writeInt between string fields, so their position
     * in the sequence matters.
     */
    private int colorDepth,
            screenHeight,
            screenWidth,
            timezone;

    /**
     * nonSiTransaction is a plain string with no default. It has its own slot in the parcel, after
     * browser and before displayPromo.
     */
    private String nonSiTransaction;


    /**
     * A caller that builds through setters starts here, with every String null except the fields
     * given defaults above, and every int 0.
     */
    public CCPayDataModel() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because a Parcel has no field
     * names. Swapping two reads would shift every later value. For example, reading javaEnabled
     * before colorDepth would take the int slot as a string and misalign screenHeight,
     * screenWidth, timezone and everything after them. Any field added to writeToParcel must be
     * added here at the same position.
     */
    public CCPayDataModel(Parcel in) {
        orderId = in.readString();
        trackingId = in.readString();
        accessCode = in.readString();
        merchantId = in.readString();
        billingName = in.readString();
        billingAddress = in.readString();
        billingCountry = in.readString();
        billingState = in.readString();
        billingCity = in.readString();
        billingZip = in.readString();
        billingTel = in.readString();
        billingEmail = in.readString();
        deliveryName = in.readString();
        deliveryAddress = in.readString();
        deliveryCountry = in.readString();
        deliveryState = in.readString();
        deliveryCity = in.readString();
        deliveryZip = in.readString();
        deliveryTel = in.readString();
        deliveryEmail = in.readString();
        cvv = in.readString();
        redirectUrl = in.readString();
        cancelUrl = in.readString();
        paymentOption = in.readString();
        accountUpi = in.readString();
        cardNumber = in.readString();
        expiryYear = in.readString();
        expiryMonth = in.readString();
        issuingBank = in.readString();
        emiPlanId = in.readString();
        emiTenureId = in.readString();
        currency = in.readString();
        amount = in.readString();
        ctcAmount = in.readString();
        cardType = in.readString();
        cardName = in.readString();
        dataAcceptedAt = in.readString();
        customerCardId = in.readString();
        customerIdentifier = in.readString();
        saveCard = in.readString();
        virtualAddress = in.readString();
        mobileNo = in.readString();
        // The class loader lets the Parcel instantiate the StandingInstructions subclass that
        // writeParcelable recorded by name.
        si = in.readParcelable(StandingInstructions.class.getClassLoader());
        // This matches the writeMap call in writeToParcel. The loader is used to resolve any
        // Parcelable or Serializable values stored in the map.
        gatewaySettings = in.readHashMap(CCGatewaySettings.class.getClassLoader());
        txnToken = in.readString();
        mId = in.readString();
        responseHash = in.readString();
        customerToken = in.readString();
        upiPkgName = in.readString();
        // An int read sits between upiPkgName and javaEnabled, mirroring the writeInt in
        // writeToParcel.
        colorDepth = in.readInt();
        javaEnabled = in.readString();
        screenHeight = in.readInt();
        screenWidth = in.readInt();
        timezone = in.readInt();
        browser = in.readString();
        nonSiTransaction = in.readString();
        displayPromo = in.readString();
        promoCode = in.readString();
        autoApplyDiscount = in.readString();
        cvvLessMid = in.readString();
        sku_promo_code = in.readString();
        saveUpiMandateDetails = in.readString();
        saveSiDetails = in.readString();
    }

    /**
     * Android's Parcelable contract requires a public static CREATOR. createFromParcel delegates
     * to the Parcel constructor, so all read logic stays in one place.
     */
    public static final Creator<CCPayDataModel> CREATOR = new Creator<CCPayDataModel>() {
        @Override
        public CCPayDataModel createFromParcel(Parcel in) {
            return new CCPayDataModel(in);
        }

        @Override
        public CCPayDataModel[] newArray(int size) {
            // The array holds only null slots; the framework fills it when it unparcels arrays of
            // this type.
            return new CCPayDataModel[size];
        }
    };

    /**
     * Each getter returns its field directly with no copy or null handling, so callers see null
     * for any field that was never set.
     */
    public String getAccessCode() {
        return accessCode;
    }

    public String getAccountUpi() {
        return accountUpi;
    }

    public String getAmount() {
        return amount;
    }

    public String getAutoApplyDiscount() {
        return autoApplyDiscount;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingTel() {
        return billingTel;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getBrowser() {
        return browser;
    }

    /**
     * The method is spelled with upper-case CTC, but it returns the ctcAmount field unchanged.
     */
    public String getCTCAmount() {
        return ctcAmount;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Returns 0 unless setColorDepth was called or a parcel supplied a value.
     */
    public int getColorDepth() {
        return colorDepth;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    /**
     * Returns "" on a new instance because of the field default, unlike most string getters here,
     * which return null.
     */
    public String getCustomerToken() {
        return customerToken;
    }

    public String getCvv() {
        return cvv;
    }

    public String getCvvLessMid() {
        return cvvLessMid;
    }

    public String getDataAcceptedAt() {
        return dataAcceptedAt;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryEmail() {
        return deliveryEmail;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryTel() {
        return deliveryTel;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public String getDisplayPromo() {
        return displayPromo;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public String getEmiTenureId() {
        return emiTenureId;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    /**
     * Returns the same map instance the model holds, so changes a caller makes to it are visible
     * through this model.
     */
    public HashMap getGatewaySettings() {
        return gatewaySettings;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public String getJavaEnabled() {
        return javaEnabled;
    }

    /**
     * mId and merchantId are separate fields with separate setters and separate parcel slots;
     * neither is derived from the other.
     */
    public String getMId() {
        return mId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNonSiTransaction() {
        return nonSiTransaction;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseHash() {
        return responseHash;
    }

    public String getSaveCard() {
        return saveCard;
    }

    public String getSaveSiDetails() {
        return saveSiDetails;
    }

    public String getSaveUpiMandateDetails() {
        return saveUpiMandateDetails;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getSkuPromoCode() {
        return sku_promo_code;
    }

    /**
     * Exposes the field si; it is null when no standing instructions were set, copied from
     * OrderDetails, or read from the parcel.
     */
    public StandingInstructions getStandingInstructions() {
        return si;
    }

    public int getTimezone() {
        return timezone;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getUpiPkgName() {
        return upiPkgName;
    }

    public String getVirtualAddress() {
        return virtualAddress;
    }

    /**
     * Each setter stores the given reference as is, so null is accepted and later returned by the
     * matching getter.
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAccountUpi(String upi) {
        this.accountUpi = upi;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoApplyDiscount(String autoApplyDiscount) {
        this.autoApplyDiscount = autoApplyDiscount;
    }

    /**
     * Stores only the reference. Unlike the OrderDetails constructor, this setter copies none of
     * the order's fields into this model.
     */
    public void setAvenueOrder(OrderDetails avenueOrder) {
        this.avenueOrder = avenueOrder;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBillingTel(String billingTel) {
        this.billingTel = billingTel;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setCTCAmount(String ctcAmount) {
        this.ctcAmount = ctcAmount;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setColorDepth(int colorDepth) {
        this.colorDepth = colorDepth;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvLessMid(String cvvLessMid) {
        this.cvvLessMid = cvvLessMid;
    }

    public void setDataAcceptedAt(String dataAcceptedAt) {
        this.dataAcceptedAt = dataAcceptedAt;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCountry(String deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public void setDeliveryEmail(String deliveryEmail) {
        this.deliveryEmail = deliveryEmail;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public void setDeliveryTel(String deliveryTel) {
        this.deliveryTel = deliveryTel;
    }

    public void setDeliveryZip(String deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public void setDisplayPromo(String displayPromo) {
        this.displayPromo = displayPromo;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setEmiTenureId(String emiTenureId) {
        this.emiTenureId = emiTenureId;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * The map reference is kept, not copied, so later edits the caller makes to the passed map
     * change what writeToParcel writes.
     */
    public void setGatewaySettings(HashMap gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = issuingBank;
    }

    /**
     * The argument is stored in javaEnabled as a string, and getJavaEnabled returns exactly that
     * string.
     */
    public void setJavaEnabled(String isJavascriptEnabled) {
        this.javaEnabled = isJavascriptEnabled;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNonSiTransaction(String nonSiTransaction) {
        this.nonSiTransaction = nonSiTransaction;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseHash(String responseHash) {
        this.responseHash = responseHash;
    }

    public void setSaveCard(String saveCard) {
        this.saveCard = saveCard;
    }

    public void setSaveSiDetails(String saveSiDetails) {
        this.saveSiDetails = saveSiDetails;
    }

    public void setSaveUpiMandateDetails(String saveUpiMandateDetails) {
        this.saveUpiMandateDetails = saveUpiMandateDetails;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSkuPromoCode(String sku_promo_code) {
        this.sku_promo_code = sku_promo_code;
    }

    /**
     * Replaces the standing instructions that the OrderDetails constructor or a parcel may have
     * supplied; passing null clears them.
     */
    public void setStandingInstructions(StandingInstructions si) {
        this.si = si;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }

    public void setUpiPkgName(String upiPkgName) {
        this.upiPkgName = upiPkgName;
    }

    public void setVirtualAddress(String virtualAddress) {
        this.virtualAddress = virtualAddress;
    }

    /**
     * Returns 0 to declare that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format that the Parcel constructor reads back, and each
     * call must stay aligned with its read counterpart. The flags argument is passed on only to
     * the nested writeParcelable, not used elsewhere. avenueOrder is not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(trackingId);
        parcel.writeString(accessCode);
        parcel.writeString(merchantId);
        parcel.writeString(billingName);
        parcel.writeString(billingAddress);
        parcel.writeString(billingCountry);
        parcel.writeString(billingState);
        parcel.writeString(billingCity);
        parcel.writeString(billingZip);
        parcel.writeString(billingTel);
        parcel.writeString(billingEmail);
        parcel.writeString(deliveryName);
        parcel.writeString(deliveryAddress);
        parcel.writeString(deliveryCountry);
        parcel.writeString(deliveryState);
        parcel.writeString(deliveryCity);
        parcel.writeString(deliveryZip);
        parcel.writeString(deliveryTel);
        parcel.writeString(deliveryEmail);
        parcel.writeString(cvv);
        parcel.writeString(redirectUrl);
        parcel.writeString(cancelUrl);
        parcel.writeString(paymentOption);
        parcel.writeString(accountUpi);
        parcel.writeString(cardNumber);
        parcel.writeString(expiryYear);
        parcel.writeString(expiryMonth);
        parcel.writeString(issuingBank);
        parcel.writeString(emiPlanId);
        parcel.writeString(emiTenureId);
        parcel.writeString(currency);
        parcel.writeString(amount);
        parcel.writeString(ctcAmount);
        parcel.writeString(cardType);
        parcel.writeString(cardName);
        parcel.writeString(dataAcceptedAt);
        parcel.writeString(customerCardId);
        parcel.writeString(customerIdentifier);
        parcel.writeString(saveCard);
        parcel.writeString(virtualAddress);
        parcel.writeString(mobileNo);
        // If si is null, Android writes a null marker, and readParcelable returns null on the
        // other side.
        parcel.writeParcelable(si, i);
        // Only the map contents are serialized; Parcel.writeMap must support each value type, or
        // writing fails at run time.
        parcel.writeMap(gatewaySettings);
        parcel.writeString(txnToken);
        parcel.writeString(mId);
        parcel.writeString(responseHash);
        parcel.writeString(customerToken);
        parcel.writeString(upiPkgName);
        // Ints are written in the same interleaved positions they are read: colorDepth after
        // upiPkgName, then javaEnabled, then the three remaining ints.
        parcel.writeInt(colorDepth);
        parcel.writeString(javaEnabled);
        parcel.writeInt(screenHeight);
        parcel.writeInt(screenWidth);
        parcel.writeInt(timezone);
        parcel.writeString(browser);
        parcel.writeString(nonSiTransaction);
        parcel.writeString(displayPromo);
        parcel.writeString(promoCode);
        parcel.writeString(autoApplyDiscount);
        parcel.writeString(cvvLessMid);
        parcel.writeString(sku_promo_code);
        parcel.writeString(saveUpiMandateDetails);
        parcel.writeString(saveSiDetails);
    }


    /**
     * Copies order, merchant, billing, delivery, URL, standing-instruction and promo fields from
     * the given OrderDetails. Fields it does not touch, such as card, UPI, EMI and browser data,
     * stay null or 0, and the defaulted fields keep "" or "N". Passing null for orderDetails
     * throws NullPointerException on the first getter call.
     */
    public CCPayDataModel(OrderDetails orderDetails){
        this.accessCode = orderDetails.getAccessCode();
        this.currency = orderDetails.getCurrency();
        this.amount = orderDetails.getAmount();
        this.orderId = orderDetails.getOrderId();
        this.trackingId = orderDetails.getTrackingId();
        this.responseHash = orderDetails.getResponseHash();
        this.merchantId = orderDetails.getMerchantId();
        this.customerIdentifier = orderDetails.getCustomerIdentifier();
        this.billingName = orderDetails.getBillingName();
        this.billingAddress = orderDetails.getBillingAddress();
        this.billingCountry = orderDetails.getBillingCountry();
        this.billingState = orderDetails.getBillingState();
        this.billingCity = orderDetails.getBillingState();
        this.billingZip = orderDetails.getBillingZip();
        this.billingTel = orderDetails.getBillingTel();
        this.billingEmail = orderDetails.getBillingEmail();
        this.deliveryName = orderDetails.getDeliveryName();
        this.deliveryAddress = orderDetails.getDeliveryAddress();
        this.deliveryCountry = orderDetails.getDeliveryCountry();
        this.deliveryState = orderDetails.getDeliveryState();
        this.deliveryCity = orderDetails.getDeliveryCity();
        this.deliveryZip = orderDetails.getDeliveryZip();
        this.deliveryTel = orderDetails.getDeliveryTel();
        this.redirectUrl = orderDetails.getRedirectUrl();
        this.cancelUrl = orderDetails.getCancelUrl();
        // Shares the same StandingInstructions instance with orderDetails rather than a copy, so
        // changes to it through either object show in both.
        this.si = orderDetails.getStandingInstructions();
        this.displayPromo = orderDetails.getDisplayPromo();
        // promoCode ends up with exactly what getPromoCode returns, null included.
        this.promoCode = orderDetails.getPromoCode() == null ? null : orderDetails.getPromoCode();
    }


}
