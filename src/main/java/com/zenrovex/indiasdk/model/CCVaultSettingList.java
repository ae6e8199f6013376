/*
 * Holds one saved card entry with its EMI plan list, contact details, selection flag and amount
 * strings, and moves it between Android components as a Parcelable. An object is either built
 * empty by the no-argument constructor and filled by setters, or rebuilt from a Parcel through
 * CREATOR, which calls the Parcel constructor. writeToParcel and the Parcel constructor share one
 * fixed field sequence, so they must be changed together. A field added to one and not the other
 * shifts every later value.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CCVaultSettingList implements Parcelable {

    /**
     * The fields keep the underscore names used by their setters, while the getters use camel-case
     * names for the same values.
     */
    private String customer_card_id;
    private String customer_card_label;
    private String customer_pay_opt_type;
    private String customer_card_type;

    private String customer_card_name;
    private String customer_card_no;
    /**
     * This starts as an empty string only for objects made by the no-argument constructor; the
     * Parcel constructor replaces it with whatever was written, which can be null.
     */
    private String customer_card_expiry = "";

    private String customer_card_issuing_bank;
    private String customer_token;

    private ArrayList<CCEmiPlanDetails> customer_card_emi_plan;
    private String customer_email;

    private String customer_phone;
    /**
     * This is a selection state, not a card attribute, and it travels through the parcel as a
     * single byte.
     */
    private boolean isSelected;
    private String CVV;
    private String ctcDetail1;
    private String ctcDetail2;

    private String binCountry;

    private String netAmount;
    private String txtVwAmount = "";
    /**
     * New objects default to "Y"; like the other defaults, it is overwritten when the object is
     * rebuilt from a Parcel.
     */
    private String isCvvLess = "Y";

    /**
     * Every field keeps its declared default: null for most strings and the plan list, false for
     * isSelected, "" for expiry and txtVwAmount, and "Y" for isCvvLess.
     */
    public CCVaultSettingList() {
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them; binCountry is read last
     * because it is written last, even though it is declared earlier.
     */
    public CCVaultSettingList(Parcel in) {
        customer_card_id = in.readString();
        customer_card_label = in.readString();
        customer_pay_opt_type = in.readString();
        customer_card_type = in.readString();
        customer_card_name = in.readString();
        customer_card_no = in.readString();
        customer_card_expiry = in.readString();
        customer_card_issuing_bank = in.readString();
        customer_token = in.readString();
        // The class loader lets the Parcel resolve the classes of the list elements; a null list
        // written by writeList comes back as null, not as an empty list.
        customer_card_emi_plan = in.readArrayList(CCEmiPlanDetails.class.getClassLoader());
        customer_email = in.readString();
        customer_phone = in.readString();
        // Any non-zero byte counts as selected, matching the 1 or 0 written in writeToParcel.
        isSelected = in.readByte() != 0;
        CVV = in.readString();
        ctcDetail1 = in.readString();
        ctcDetail2 = in.readString();
        netAmount = in.readString();
        txtVwAmount = in.readString();
        isCvvLess = in.readString();
        binCountry = in.readString();
    }

    /**
     * Android uses this field to recreate instances from a Parcel and to allocate typed arrays,
     * for example when an Intent extra carries a list of these objects.
     */
    public static final Creator<CCVaultSettingList> CREATOR = new Creator<CCVaultSettingList>() {
        @Override
        public CCVaultSettingList createFromParcel(Parcel in) {
            return new CCVaultSettingList(in);
        }

        @Override
        public CCVaultSettingList[] newArray(int size) {
            return new CCVaultSettingList[size];
        }
    };

    public String getBinCountry() {
        return binCountry;
    }

    public void setBinCountry(String binCountry) {
        this.binCountry = binCountry;
    }


    public String getCVV() {
        return CVV;
    }

    public void setCVV(String CVV) {
        this.CVV = CVV;
    }


    public String getCtcDetail1() {
        return ctcDetail1;
    }

    public void setCtcDetail1(String ctcDetail1) {
        this.ctcDetail1 = ctcDetail1;
    }

    public String getCtcDetail2() {
        return ctcDetail2;
    }

    public void setCtcDetail2(String ctcDetail2) {
        this.ctcDetail2 = ctcDetail2;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public ArrayList<CCEmiPlanDetails> getCustomerCardEmiPlan() {
        return customer_card_emi_plan;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast the result or
     * call toString. It returns "" on a fresh object, and null if null was set or read from a
     * Parcel.
     */
    public Object getCustomerCardExpiry() {
        return customer_card_expiry;
    }

    public String getCustomerCardId() {

        return customer_card_id;
    }

    public String getCustomerCardIssuingBank() {

        return customer_card_issuing_bank;
    }

    public String getCustomerCardLabel() {

        return customer_card_label;
    }

    public String getCustomerCardName() {

        return customer_card_name;
    }

    public String getCustomerCardNo() {

        return customer_card_no;
    }

    public String getCustomerCardType() {

        return customer_card_type;
    }

    public void setCustomer_card_type(String customer_card_type) {
        this.customer_card_type = customer_card_type;
    }

    public String getCustomerEmail() {

        return customer_email;
    }

    public String getCustomerPayOptType() {

        return customer_pay_opt_type;
    }

    public String getCustomerPhone() {

        return customer_phone;
    }

    public String getCustomerToken() {

        return customer_token;
    }

    public void setCustomer_card_emi_plan(ArrayList<CCEmiPlanDetails> customer_card_emi_plan) {
        this.customer_card_emi_plan = customer_card_emi_plan;
    }

    public void setCustomer_card_expiry(String customer_card_expiry) {
        this.customer_card_expiry = customer_card_expiry;
    }

    public void setCustomer_card_id(String customer_card_id) {
        this.customer_card_id = customer_card_id;
    }

    public void setCustomer_card_issuing_bank(String customer_card_issuing_bank) {
        this.customer_card_issuing_bank = customer_card_issuing_bank;
    }

    public void setCustomer_card_label(String customer_card_label) {
        this.customer_card_label = customer_card_label;
    }

    public void setCustomer_card_name(String customer_card_name) {
        this.customer_card_name = customer_card_name;
    }

    public void setCustomer_card_no(String customer_card_no) {
        this.customer_card_no = customer_card_no;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_pay_opt_type(String customer_pay_opt_type) {
        this.customer_pay_opt_type = customer_pay_opt_type;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getTxtVwAmount() {
        return txtVwAmount;
    }

    public void setTxtVwAmount(String txtVwAmount) {
        this.txtVwAmount = txtVwAmount;
    }

    public String getIsCvvLess() {
        return isCvvLess;
    }

    public void setIsCvvLess(String isCvvLess) {
        this.isCvvLess = isCvvLess;
    }

    /**
     * Zero means no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The write order here is the read order of the Parcel
     * constructor, so any reordering must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(customer_card_id);
        parcel.writeString(customer_card_label);
        parcel.writeString(customer_pay_opt_type);
        parcel.writeString(customer_card_type);
        parcel.writeString(customer_card_name);
        parcel.writeString(customer_card_no);
        parcel.writeString(customer_card_expiry);
        parcel.writeString(customer_card_issuing_bank);
        parcel.writeString(customer_token);
        // Written as a generic list in which each element carries its own type marker, so
        // readArrayList can restore it.
        parcel.writeList(customer_card_emi_plan);
        parcel.writeString(customer_email);
        parcel.writeString(customer_phone);
        // The boolean is written as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(CVV);
        parcel.writeString(ctcDetail1);
        parcel.writeString(ctcDetail2);
        parcel.writeString(netAmount);
        parcel.writeString(txtVwAmount);
        parcel.writeString(isCvvLess);
        parcel.writeString(binCountry);
    }
}
