/*
 * Holds one promotion as twenty-one String fields and moves them through an Android Parcel.
 * Amounts, dates and codes are all kept as text. writeToParcel writes the fields in declaration
 * order, and the only constructor reads them back from a Parcel in the same order, reached through
 * CREATOR. equals and hashCode look only at promo_code. Two promotions with the same code but
 * different terms therefore count as equal, and a HashSet or HashMap keeps just one of them.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CCPromotionList implements Parcelable {

    private String promo_id;
    private String reg_id;
    private String promo_type;
    private String promo_discount_type;
    private String promo_pay_opt_type;
    private String promo_card_name;
    private String promo_bank;
    private String promo_method;
    /**
     * Kept as text and not parsed here, like promo_min_ord_amt and promo_max_discount. Any
     * arithmetic needs the caller to convert them first.
     */
    private String promo_discount_value;
    private String promo_min_ord_amt;
    /**
     * Both validity bounds are plain strings. No format is enforced and no range is checked in
     * this class.
     */
    private String promo_validity_from;
    private String promo_validity_to;
    private String promo_analytics_code;
    private String promo_status;
    private String promo_curr;
    private String promo_bin;
    private String promo_desc;
    private String promo_term_condition;
    private String promo_code;
    private String promo_name;
    private String promo_max_discount;

    /**
     * Reads all twenty-one strings in the same order writeToParcel writes them. A new field has to
     * go into the same position in both methods, or every later field is shifted by one.
     */
    public CCPromotionList(Parcel in) {
        promo_id = in.readString();
        reg_id = in.readString();
        promo_type = in.readString();
        promo_discount_type = in.readString();
        promo_pay_opt_type = in.readString();
        promo_card_name = in.readString();
        promo_bank = in.readString();
        promo_method = in.readString();
        promo_discount_value = in.readString();
        promo_min_ord_amt = in.readString();
        promo_validity_from = in.readString();
        promo_validity_to = in.readString();
        promo_analytics_code = in.readString();
        promo_status = in.readString();
        promo_curr = in.readString();
        promo_bin = in.readString();
        promo_desc = in.readString();
        promo_term_condition = in.readString();
        promo_code = in.readString();
        promo_name = in.readString();
        promo_max_discount = in.readString();
    }

    /**
     * The Parcelable contract looks up a public static field named CREATOR when an instance is
     * rebuilt by type. Reading a list of these through a class loader, as CCPayOptionsModel does,
     * depends on it.
     */
    public static final Creator<CCPromotionList> CREATOR = new Creator<CCPromotionList>() {
        @Override
        public CCPromotionList createFromParcel(Parcel in) {
            return new CCPromotionList(in);
        }

        @Override
        public CCPromotionList[] newArray(int size) {
            return new CCPromotionList[size];
        }
    };

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public String getPromo_discount_type() {
        return promo_discount_type;
    }

    public void setPromo_discount_type(String promo_discount_type) {
        this.promo_discount_type = promo_discount_type;
    }

    public String getPromo_pay_opt_type() {
        return promo_pay_opt_type;
    }

    public void setPromo_pay_opt_type(String promo_pay_opt_type) {
        this.promo_pay_opt_type = promo_pay_opt_type;
    }

    public String getPromo_card_name() {
        return promo_card_name;
    }

    public void setPromo_card_name(String promo_card_name) {
        this.promo_card_name = promo_card_name;
    }

    public String getPromo_bank() {
        return promo_bank;
    }

    public void setPromo_bank(String promo_bank) {
        this.promo_bank = promo_bank;
    }

    public String getPromo_method() {
        return promo_method;
    }

    public void setPromo_method(String promo_method) {
        this.promo_method = promo_method;
    }

    public String getPromo_discount_value() {
        return promo_discount_value;
    }

    public void setPromo_discount_value(String promo_discount_value) {
        this.promo_discount_value = promo_discount_value;
    }

    public String getPromo_min_ord_amt() {
        return promo_min_ord_amt;
    }

    public void setPromo_min_ord_amt(String promo_min_ord_amt) {
        this.promo_min_ord_amt = promo_min_ord_amt;
    }

    public String getPromo_validity_from() {
        return promo_validity_from;
    }

    public void setPromo_validity_from(String promo_validity_from) {
        this.promo_validity_from = promo_validity_from;
    }

    public String getPromo_validity_to() {
        return promo_validity_to;
    }

    public void setPromo_validity_to(String promo_validity_to) {
        this.promo_validity_to = promo_validity_to;
    }

    public String getPromo_analytics_code() {
        return promo_analytics_code;
    }

    public void setPromo_analytics_code(String promo_analytics_code) {
        this.promo_analytics_code = promo_analytics_code;
    }

    public String getPromo_status() {
        return promo_status;
    }

    public void setPromo_status(String promo_status) {
        this.promo_status = promo_status;
    }

    public String getPromo_curr() {
        return promo_curr;
    }

    public void setPromo_curr(String promo_curr) {
        this.promo_curr = promo_curr;
    }

    public String getPromo_bin() {
        return promo_bin;
    }

    public void setPromo_bin(String promo_bin) {
        this.promo_bin = promo_bin;
    }

    public String getPromo_desc() {
        return promo_desc;
    }

    public void setPromo_desc(String promo_desc) {
        this.promo_desc = promo_desc;
    }

    public String getPromo_term_condition() {
        return promo_term_condition;
    }

    public void setPromo_term_condition(String promo_term_condition) {
        this.promo_term_condition = promo_term_condition;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public void setPromo_name(String promo_name) {
        this.promo_name = promo_name;
    }

    public String getPromo_max_discount() {
        return promo_max_discount;
    }

    public void setPromo_max_discount(String promo_max_discount) {
        this.promo_max_discount = promo_max_discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order has to match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promo_id);
        dest.writeString(reg_id);
        dest.writeString(promo_type);
        dest.writeString(promo_discount_type);
        dest.writeString(promo_pay_opt_type);
        dest.writeString(promo_card_name);
        dest.writeString(promo_bank);
        dest.writeString(promo_method);
        dest.writeString(promo_discount_value);
        dest.writeString(promo_min_ord_amt);
        dest.writeString(promo_validity_from);
        dest.writeString(promo_validity_to);
        dest.writeString(promo_analytics_code);
        dest.writeString(promo_status);
        dest.writeString(promo_curr);
        dest.writeString(promo_bin);
        dest.writeString(promo_desc);
        dest.writeString(promo_term_condition);
        dest.writeString(promo_code);
        dest.writeString(promo_name);
        dest.writeString(promo_max_discount);
    }

    /**
     * Identity comes from promo_code alone. Description, discount, validity and every other field
     * are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so an instance of a subclass is never equal to a
        // plain CCPromotionList, even with the same code.
        if (o == null || getClass() != o.getClass()) return false;
        CCPromotionList that = (CCPromotionList) o;
        // Two null codes count as equal, matching hashCode. A null code against a non-null one
        // just gives false.
        return Objects.equals(promo_code, that.promo_code);
    }

    /**
     * Must hash only the fields that equals compares. Objects.hash wraps the code in a one-element
     * array, so a null code hashes to 31 * 1 + 0 = 31. Any promotion with no code therefore lands
     * in the same bucket as every other one with no code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(promo_code);
    }
}
