/*
 * Carries one card type's EMI terms for a bank through a Parcel, as ten strings followed by a list
 * of CCEmiPlanDetails. The only constructor reads from a Parcel, and CREATOR calls it. A Parcel
 * stores values without names, so the constructor's reads and writeToParcel's writes must use the
 * same order. Reordering either side shifts every later value into the wrong field. Nothing here
 * sets a field after construction, so each getter returns what was unparcelled.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * EMI terms of one bank and card type: plan id, accepted bins, networks allowed and the plans.
 */
public class CCEmiData implements Parcelable {
    /**
     * The bins and each network's plan are single strings, read and written as they are, with no
     * splitting or parsing here.
     */
    private String gtwName, emiCardType, emiBins, emiPlanBank, emiPlanId, emiPlanVisa,
            emiPlanMastercard, emiPlanAmex, emiPlanJcb, emiPlanDiners;
    private ArrayList<CCEmiPlanDetails> emiPlanDetails;

    protected CCEmiData(Parcel in) {
        gtwName = in.readString();
        emiCardType = in.readString();
        emiBins = in.readString();
        emiPlanBank = in.readString();
        emiPlanId = in.readString();
        emiPlanVisa = in.readString();
        emiPlanMastercard = in.readString();
        emiPlanAmex = in.readString();
        emiPlanJcb = in.readString();
        emiPlanDiners = in.readString();
        // Comes last in both directions. If a null list was written, createTypedArrayList returns
        // null, so getEmiPlanDetails can return null.
        emiPlanDetails = in.createTypedArrayList(CCEmiPlanDetails.CREATOR);
    }

    /**
     * Used to rebuild instances from a Parcel, including the elements of CCEmiOptionsList's list.
     */
    public static final Creator<CCEmiData> CREATOR = new Creator<CCEmiData>() {
        @Override
        public CCEmiData createFromParcel(Parcel in) {
            return new CCEmiData(in);
        }

        @Override
        public CCEmiData[] newArray(int size) {
            return new CCEmiData[size];
        }
    };

    public String getGtwName() {
        return gtwName;
    }

    public String getEmiCardType() {
        return emiCardType;
    }

    public String getEmiBins() {
        return emiBins;
    }

    public String getEmiPlanBank() {
        return emiPlanBank;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public String getEmiPlanVisa() {
        return emiPlanVisa;
    }

    public String getEmiPlanMastercard() {
        return emiPlanMastercard;
    }

    public String getEmiPlanAmex() {
        return emiPlanAmex;
    }

    public String getEmiPlanJcb() {
        return emiPlanJcb;
    }

    public String getEmiPlanDiners() {
        return emiPlanDiners;
    }

    public ArrayList<CCEmiPlanDetails> getEmiPlanDetails() {
        return emiPlanDetails;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gtwName);
        parcel.writeString(emiCardType);
        parcel.writeString(emiBins);
        parcel.writeString(emiPlanBank);
        parcel.writeString(emiPlanId);
        parcel.writeString(emiPlanVisa);
        parcel.writeString(emiPlanMastercard);
        parcel.writeString(emiPlanAmex);
        parcel.writeString(emiPlanJcb);
        parcel.writeString(emiPlanDiners);
        // Writes each plan through its own writeToParcel, matching the CREATOR used in the
        // constructor.
        parcel.writeTypedList(emiPlanDetails);
    }
}
