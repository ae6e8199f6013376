/*
 * One EMI tenure as a Parcelable: four strings and a selection flag, which the Parcel constructor
 * reads in the order writeToParcel writes them. isSelected is the only field with a setter.
 * Because it is parcelled too, a changed selection survives a trip through a Parcel. The amount,
 * fee and months stay strings, and no arithmetic is done on them here.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One EMI plan (tenure) of a bank or of a saved card.
 */
public class CCEmiPlanDetails implements Parcelable {
    private String tenureId;
    private String tenureMonths;
    private String emiAmount;
    private String processingFee;
    private boolean isSelected;

    protected CCEmiPlanDetails(Parcel in) {
        tenureId = in.readString();
        tenureMonths = in.readString();
        emiAmount = in.readString();
        processingFee = in.readString();
        // The flag travels as one byte. writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<CCEmiPlanDetails> CREATOR = new Creator<CCEmiPlanDetails>() {
        @Override
        public CCEmiPlanDetails createFromParcel(Parcel in) {
            return new CCEmiPlanDetails(in);
        }

        @Override
        public CCEmiPlanDetails[] newArray(int size) {
            return new CCEmiPlanDetails[size];
        }
    };

    public String getTenureId() {
        return tenureId;
    }

    public String getTenureMonths() {
        return tenureMonths;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only way to change a plan after it is built.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tenureId);
        parcel.writeString(tenureMonths);
        parcel.writeString(emiAmount);
        parcel.writeString(processingFee);
        // Mirrors the read in the constructor and must stay last, after the four strings.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
