/*
 * Holds an order response made of a code, a message and a nested TapPayOrderData with an order id,
 * a tracking id, an error description and an intent hash string. Both levels are Parcelable with a
 * protected Parcel constructor, so instances are produced by CREATOR. No getter here replaces
 * null, so callers receive nulls exactly as they were parcelled.
 */
package com.zenrovex.indiasdk.tappaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TapPayOrderDetails implements Parcelable {

    /**
     * These fields are package-private, like the nested ones, so code in the same package may
     * assign them directly.
     */
    String code,message;
    TapPayOrderData data;

    protected TapPayOrderDetails(Parcel in) {
        code = in.readString();
        message = in.readString();
        // The class loader lets the Parcel locate TapPayOrderData's CREATOR; if null was written
        // for data, null is read back.
        data = in.readParcelable(TapPayOrderData.class.getClassLoader());
    }

    public static final Creator<TapPayOrderDetails> CREATOR = new Creator<TapPayOrderDetails>() {
        @Override
        public TapPayOrderDetails createFromParcel(Parcel in) {
            return new TapPayOrderDetails(in);
        }

        @Override
        public TapPayOrderDetails[] newArray(int size) {
            return new TapPayOrderDetails[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * Returns null when the parcel carried no data, so callers should check for null before
     * reading the order fields.
     */
    public TapPayOrderData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(TapPayOrderData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(message);
        // writeParcelable records the class and then calls TapPayOrderData.writeToParcel with the
        // same flags.
        parcel.writeParcelable(data,i);
    }

    /**
     * The four strings are written and read in the order orderId, trackingId, errorDesc,
     * intentHash. Changing one side without the other swaps values; for example, a tracking id
     * would be read as the order id.
     */
    public static class TapPayOrderData implements Parcelable {
        String orderId,trackingId,errorDesc,intentHash;

        protected TapPayOrderData(Parcel in) {
            orderId = in.readString();
            trackingId = in.readString();
            errorDesc = in.readString();
            intentHash = in.readString();
        }

        public static final Creator<TapPayOrderData> CREATOR = new Creator<TapPayOrderData>() {
            @Override
            public TapPayOrderData createFromParcel(Parcel in) {
                return new TapPayOrderData(in);
            }

            @Override
            public TapPayOrderData[] newArray(int size) {
                return new TapPayOrderData[size];
            }
        };

        /**
         * Returns the raw value, which may be null.
         */
        public String getErrorDesc() {
            return errorDesc;
        }

        public String getIntentHash() {
            return intentHash;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public void setErrorDesc(String errorDesc) {
            this.errorDesc = errorDesc;
        }

        public void setIntentHash(String intentHash) {
            this.intentHash = intentHash;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTrackingId(String trackingId) {
            this.trackingId = trackingId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(orderId);
            parcel.writeString(trackingId);
            parcel.writeString(errorDesc);
            parcel.writeString(intentHash);
        }
    }

}
