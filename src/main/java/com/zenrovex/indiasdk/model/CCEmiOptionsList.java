/*
 * Parcels one bank's EMI offer as its gateway name followed by a typed list of CCEmiData, read
 * back in the same order. The no-argument constructor starts with an empty list. The Parcel
 * constructor replaces that list with whatever was written, which is null if a null list was
 * written.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * EMI offer of one bank (gateway) with its terms per card type.
 */
public class CCEmiOptionsList implements Parcelable {
    private String gtwName;
    private ArrayList<CCEmiData> data = new ArrayList<>();

    public CCEmiOptionsList() {
    }

    protected CCEmiOptionsList(Parcel in) {
        gtwName = in.readString();
        // CCEmiData.CREATOR rebuilds each element, and each element then reads its own nested plan
        // list.
        data = in.createTypedArrayList(CCEmiData.CREATOR);
    }

    public static final Creator<CCEmiOptionsList> CREATOR = new Creator<CCEmiOptionsList>() {
        @Override
        public CCEmiOptionsList createFromParcel(Parcel in) {
            return new CCEmiOptionsList(in);
        }

        @Override
        public CCEmiOptionsList[] newArray(int size) {
            return new CCEmiOptionsList[size];
        }
    };

    public String getGtwName() {
        return gtwName;
    }

    public ArrayList<CCEmiData> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gtwName);
        parcel.writeTypedList(data);
    }
}
