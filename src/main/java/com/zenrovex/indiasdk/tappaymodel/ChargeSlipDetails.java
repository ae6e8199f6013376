/*
 * Wraps a charge slip response made of a code, a message, an isViewReceipt flag string and a
 * nested Data that holds the slip fields and a QR string. Both the outer class and Data are
 * Parcelable. The outer writeToParcel writes Data through writeParcelable, which calls Data's own
 * writeToParcel, so each class keeps its own read and write order.
 */
package com.zenrovex.indiasdk.tappaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeSlipDetails implements Parcelable {
          /**
           * These are package-private fields, so classes in this package can set them without the
           * setters.
           */
          String code;
          String message;
          /**
           * The "" default is overwritten by the Parcel constructor, which is the only constructor
           * here.
           */
          String isViewReceipt="";
          Data data;

    protected ChargeSlipDetails(Parcel in) {
        code = in.readString();
        message = in.readString();
        isViewReceipt = in.readString();
        // The class loader lets the Parcel find Data's CREATOR; if null was written for data, null
        // is read back.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<ChargeSlipDetails> CREATOR = new Creator<ChargeSlipDetails>() {
        @Override
        public ChargeSlipDetails createFromParcel(Parcel in) {
            return new ChargeSlipDetails(in);
        }

        @Override
        public ChargeSlipDetails[] newArray(int size) {
            return new ChargeSlipDetails[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * May return null; unlike the getters in ChargeSlipData, the outer getters here do not replace
     * null values.
     */
    public Data getData() {
        return data;
    }

    public String getIsViewReceipt() {
        return isViewReceipt;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setIsViewReceipt(String isViewReceipt) {
        this.isViewReceipt = isViewReceipt;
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
        parcel.writeString(isViewReceipt);
        parcel.writeParcelable(data, i);
    }

    public static class Data implements Parcelable{
        /**
         * The field has the same name as the ChargeSlipData type, so the type is written with its
         * full package name inside Data to refer to the type and not the field.
         */
        private ChargeSlipData ChargeSlipData;
        private String ChargeSlipQR;

        protected Data(Parcel in) {
            ChargeSlipData = in.readParcelable(com.zenrovex.indiasdk.tappaymodel.ChargeSlipData.class.getClassLoader());
            ChargeSlipQR = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public com.zenrovex.indiasdk.tappaymodel.ChargeSlipData getChargeSlipData() {
            return ChargeSlipData;
        }

        public String getChargeSlipQR() {
            // A missing QR is returned as an empty string, so this getter never returns null.
            return ChargeSlipQR == null ? "" : ChargeSlipQR;
        }

        public void setChargeSlipData(com.zenrovex.indiasdk.tappaymodel.ChargeSlipData chargeSlipData) {
            ChargeSlipData = chargeSlipData;
        }

        public void setChargeSlipQR(String chargeSlipQR) {
            ChargeSlipQR = chargeSlipQR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The slip is written before the QR string, the same order the Parcel constructor reads
         * them.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(ChargeSlipData, i);
            parcel.writeString(ChargeSlipQR);
        }

    }

}
