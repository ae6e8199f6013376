/*
 * Carries a transaction's outcome (tracking id, error description, integer status, reference
 * number and error text) and moves it through a Parcel in that order.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCTransModel implements Parcelable {

    /**
     * Only error starts as an empty string; trackingId, errorDesc and refNo stay null until set or
     * read from a parcel.
     */
    private String trackingId, errorDesc, refNo, error = "";
    private int status;

    public String getError() {
        return error;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getRefNo() {
        return refNo;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public String toString() {
        // Leaves out the error field, so a logged value shows errorDesc but not error.
        return "CCTransModel{" +
                "trackingId='" + trackingId + '\'' +
                ", errorDesc='" + errorDesc + '\'' +
                ", status=" + status +
                ", refNo='" + refNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these five values in the same order; a change on one
        // side must be mirrored on the other.
        dest.writeString(this.trackingId);
        dest.writeString(this.errorDesc);
        dest.writeInt(this.status);
        dest.writeString(this.refNo);
        dest.writeString(this.error);
    }

    public CCTransModel() {
    }

    public CCTransModel(Parcel in) {
        this.trackingId = in.readString();
        this.errorDesc = in.readString();
        this.status = in.readInt();
        this.refNo = in.readString();
        this.error =  in.readString();
    }

    public static final Parcelable.Creator<CCTransModel> CREATOR = new Parcelable.Creator<CCTransModel>() {
        @Override
        public CCTransModel createFromParcel(Parcel source) {
            return new CCTransModel(source);
        }

        @Override
        public CCTransModel[] newArray(int size) {
            return new CCTransModel[size];
        }
    };
}
