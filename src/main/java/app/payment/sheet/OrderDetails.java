/*
 * Holds one checkout order as a Parcelable so it can travel between screens in Intent extras. The
 * Parcel constructor and writeToParcel must move the same fields in the same order. Callers fill
 * the order through setters. The payment screens read it back through plain getters and through
 * aliases such as getAmount, getRequestHash or getBillingTel. Those aliases return other backing
 * fields, so one setter can change several getters. A few getters ignore state and always return a
 * constant.
 */
package app.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetails implements Parcelable {
    /**
     * serviceTag, notes and extraInfo have no getter or setter in this class; they get values from
     * the Parcel constructor and are written back by writeToParcel.
     */
    private String orderNumber, merchantId, accessCode, trackingId, billingName, currency, language, cancelUrl,
            paymentMode, serviceTag, cardType, billingAddress, billingCity, billingState, billingZip, billingCountry,
            deliveryName, deliveryAddress, deliveryCity, deliveryState, deliveryZip, deliveryCountry, deliveryPhone,
            vendorId, vendorName, couponCode, notes, billingPhone, shippingName, shippingPhone, extraInfo, orderNote,
            vendorCode, merchantParam, customerEmail, customerPhone, customerName;
    /**
     * No setter for orderType exists here, so an order made with the no-arg constructor keeps the
     * default 0.
     */
    private int orderType;

    /**
     * This nested Parcelable sits between extraInfo and orderNote in the parcel layout.
     */
    private StandingInstructions paymentOption;

    /**
     * Leaves every String null and orderType 0; the setters fill the fields afterwards.
     */
    public OrderDetails(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one field is added or
     * moved on only one side, every later value lands in the wrong field, or the read runs past
     * the data.
     */
    public OrderDetails(Parcel in) {
        orderNumber = in.readString();
        merchantId = in.readString();
        accessCode = in.readString();
        trackingId = in.readString();
        billingName = in.readString();
        currency = in.readString();
        language = in.readString();
        cancelUrl = in.readString();
        paymentMode = in.readString();
        serviceTag = in.readString();
        cardType = in.readString();
        billingAddress = in.readString();
        billingCity = in.readString();
        billingState = in.readString();
        billingZip = in.readString();
        billingCountry = in.readString();
        deliveryName = in.readString();
        deliveryAddress = in.readString();
        deliveryCity = in.readString();
        deliveryState = in.readString();
        deliveryZip = in.readString();
        deliveryCountry = in.readString();
        deliveryPhone = in.readString();
        vendorId = in.readString();
        vendorName = in.readString();
        couponCode = in.readString();
        notes = in.readString();
        billingPhone = in.readString();
        shippingName = in.readString();
        shippingPhone = in.readString();
        extraInfo = in.readString();
        // The class loader lets the Parcel rebuild the nested StandingInstructions object. It is
        // the 32nd value, read after extraInfo and before orderNote.
        paymentOption = in.readParcelable(StandingInstructions.class.getClassLoader());
        orderNote = in.readString();
        vendorCode = in.readString();
        merchantParam = in.readString();
        customerEmail = in.readString();
        customerPhone = in.readString();
        customerName = in.readString();
        // The only int in the layout is read last, after the 37 strings and the one Parcelable.
        orderType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    public String getBillingName() {
        return billingName;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getOrderNote() {
        // Maps null to the empty string, so neither this getter nor getPromoCode returns null.
        return orderNote == null ? "" : orderNote;
    }

    public String getMerchantParam() {
        return merchantParam;
    }

    public String getLanguage() {
        return language;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public StandingInstructions getPaymentOption() {
        return paymentOption;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * These three methods return fixed values whatever the order holds.
     */
    public boolean isDefaultFlag() {
        return false;
    }

    public String getEmptyValue() {
        return "";
    }

    public String getDefaultValue() {
        return "";
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    /**
     * Names under which the payment screens read the order; each returns the field that
     * PaymentViewModel validates for that value.
     */
    public String getAmount() {
        // Backed by merchantId, so setMerchantId changes both getAmount and getMerchantId.
        return merchantId;
    }

    public String getOrderId() {
        // Backed by accessCode; setAccessCode changes both getOrderId and getAccessCode.
        return accessCode;
    }

    public String getRequestHash() {
        // getRequestHash and getResponseHash both return orderNumber, so one call to
        // setOrderNumber changes both hashes.
        return orderNumber;
    }

    public String getResponseHash() {
        return orderNumber;
    }

    public String getRedirectUrl() {
        // Backed by language; setLanguage therefore also sets the redirect URL.
        return language;
    }

    public String getPromoCode() {
        // Goes through getOrderNote, so a null orderNote comes back as "".
        return getOrderNote();
    }

    public String getPromoEnabled() {
        // getPromoEnabled and getDisplayPromo both read vendorCode, so setVendorCode drives both.
        return vendorCode;
    }

    public String getDisplayPromo() {
        return vendorCode;
    }

    /**
     * getSi, getStandingInstructions and getPaymentOption all return the same paymentOption
     * reference.
     */
    public StandingInstructions getSi() {
        return paymentOption;
    }

    public StandingInstructions getStandingInstructions() {
        return paymentOption;
    }

    public String getBillingTel() {
        // getBillingTel, getMobileNo and getTapPayNumber all return deliveryAddress.
        // getBillingEmail reads deliveryCity and getDeliveryTel reads couponCode.
        return deliveryAddress;
    }

    public String getBillingEmail() {
        return deliveryCity;
    }

    public String getDeliveryTel() {
        return couponCode;
    }

    public String getMobileNo() {
        return deliveryAddress;
    }

    public String getTapPayNumber() {
        return deliveryAddress;
    }

    /**
     * The order allows tap-to-pay when its payment option ("all" or one option) includes it.
     */
    public boolean isTapPayEnabled() {
        // Tests shippingPhone with case-sensitive equality: "all" or "tappay" gives true, while
        // "ALL" or null gives false.
        return "all".equals(shippingPhone) || "tappay".equals(shippingPhone);
    }

    /**
     * The order carries no customer identifier.
     */
    public String getCustomerIdentifier() {
        // Always null, whatever the fields hold.
        return null;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCardType(final String type) {
        this.cardType = type;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setPaymentMode(String selectedPaymentMode) {
        this.paymentMode = selectedPaymentMode;
    }

    /**
     * The argument is discarded; no field changes.
     */
    public void setIgnoredValue(String ignoredValue) {
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }


    public String getVendorId() {
        return vendorId;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must mirror the Parcel constructor field for field; its comment describes what breaks
        // when the two disagree.
        parcel.writeString(orderNumber);
        parcel.writeString(merchantId);
        parcel.writeString(accessCode);
        parcel.writeString(trackingId);
        parcel.writeString(billingName);
        parcel.writeString(currency);
        parcel.writeString(language);
        parcel.writeString(cancelUrl);
        parcel.writeString(paymentMode);
        parcel.writeString(serviceTag);
        parcel.writeString(cardType);
        parcel.writeString(billingAddress);
        parcel.writeString(billingCity);
        parcel.writeString(billingState);
        parcel.writeString(billingZip);
        parcel.writeString(billingCountry);
        parcel.writeString(deliveryName);
        parcel.writeString(deliveryAddress);
        parcel.writeString(deliveryCity);
        parcel.writeString(deliveryState);
        parcel.writeString(deliveryZip);
        parcel.writeString(deliveryCountry);
        parcel.writeString(deliveryPhone);
        parcel.writeString(vendorId);
        parcel.writeString(vendorName);
        parcel.writeString(couponCode);
        parcel.writeString(notes);
        parcel.writeString(billingPhone);
        parcel.writeString(shippingName);
        parcel.writeString(shippingPhone);
        parcel.writeString(extraInfo);
        // Writes the nested object together with its class so readParcelable can restore it; the
        // flags argument is passed through unchanged.
        parcel.writeParcelable(paymentOption, i);
        parcel.writeString(orderNote);
        parcel.writeString(vendorCode);
        parcel.writeString(merchantParam);
        parcel.writeString(customerEmail);
        parcel.writeString(customerPhone);
        parcel.writeString(customerName);
        // Written last to match the final readInt in the Parcel constructor.
        parcel.writeInt(orderType);
    }
}
