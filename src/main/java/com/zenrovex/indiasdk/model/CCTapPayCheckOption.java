/*
 * Holds the result of a TapPay check: a status code, two messages and a nested TapPayCheckData
 * with request and customer details, all moved through a Parcel in a fixed field order. Both
 * classes have only Parcel-reading constructors, so every instance comes from a parcel and is then
 * changed through setters. Most string getters turn null into an empty string, so callers such as
 * the code check in CCRootObject can call equals without a null test; getCustomerId and
 * getSettingAudioLanguage return the raw value.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCTapPayCheckOption implements Parcelable {

    String code, message, messageDesc;
    TapPayCheckData data;

    /**
     * Reads code, message, messageDesc and data in the same order writeToParcel writes them;
     * changing either side alone misaligns every later field.
     */
    protected CCTapPayCheckOption(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.messageDesc = in.readString();
        this.data = in.readParcelable(TapPayCheckData.class.getClassLoader());
    }

    public String getCode() {
        // Returns "" for null so callers can compare the code with equals directly.
        return (code == null) ? "" : code;
    }

    public TapPayCheckData getData() {
        return data;
    }

    public String getMessage() {
        return (message == null) ? "" : message;
    }

    public String getMessageDesc() {
        return (messageDesc == null) ? "" : messageDesc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(TapPayCheckData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(messageDesc);
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<CCTapPayCheckOption> CREATOR = new Creator<CCTapPayCheckOption>() {
        @Override
        public CCTapPayCheckOption createFromParcel(Parcel in) {
            return new CCTapPayCheckOption(in);
        }

        @Override
        public CCTapPayCheckOption[] newArray(int size) {
            return new CCTapPayCheckOption[size];
        }
    };


    /**
     * Request and customer details from the TapPay check; the customer id is what CCRootObject
     * copies onto the order.
     */
    public static class TapPayCheckData implements Parcelable {
        String acceptRequest, customerId, messageDesc, message, dbErrorCode, settingAudioLanguage;

        protected TapPayCheckData(Parcel in) {
            this.settingAudioLanguage = "";
            this.dbErrorCode = "";

            // The parcel order is acceptRequest, settingAudioLanguage, customerId, messageDesc,
            // message, dbErrorCode, which differs from the field declaration order and must match
            // writeToParcel.
            this.acceptRequest = in.readString();
            this.settingAudioLanguage = in.readString();
            this.customerId = in.readString();
            this.messageDesc = in.readString();
            this.message = in.readString();
            this.dbErrorCode = in.readString();
        }

        public String getAcceptRequest() {
            return (acceptRequest == null) ? "" : acceptRequest;
        }

        public String getCustomerId() {
            // No empty-string fallback here, so a null id is passed on as null.
            return customerId;
        }

        public String getDbErrorCode() {
            return (dbErrorCode == null) ? "" : dbErrorCode;
        }

        public String getMessage() {
            return (message == null) ? "" : message;
        }

        public String getMessageDesc() {
            return (messageDesc == null) ? "" : messageDesc;
        }

        public String getSettingAudioLanguage() {
            return settingAudioLanguage;
        }

        public void setAcceptRequest(String acceptRequest) {
            this.acceptRequest = acceptRequest;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDbErrorCode(String dbErrorCode) {
            this.dbErrorCode = dbErrorCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageDesc(String messageDesc) {
            this.messageDesc = messageDesc;
        }

        public void setSettingAudioLanguage(String settingAudioLanguage) {
            this.settingAudioLanguage = settingAudioLanguage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the read order in the constructor above.
            dest.writeString(acceptRequest);
            dest.writeString(settingAudioLanguage);
            dest.writeString(customerId);
            dest.writeString(messageDesc);
            dest.writeString(message);
            dest.writeString(dbErrorCode);
        }


        public static final Creator<TapPayCheckData> CREATOR = new Creator<TapPayCheckData>() {
            @Override
            public TapPayCheckData createFromParcel(Parcel in) {
                return new TapPayCheckData(in);
            }

            @Override
            public TapPayCheckData[] newArray(int size) {
                return new TapPayCheckData[size];
            }
        };

    }


}
