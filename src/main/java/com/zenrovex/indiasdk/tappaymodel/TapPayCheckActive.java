/*
 * Holds a response made of a code, a message, a description and a nested TapPayCheckData, which
 * has an acceptRequest value and its own message pair; both levels are Parcelable. Setters store
 * values as given, including null. The string getters at both levels replace null with "", but
 * getData does not.
 */
package com.zenrovex.indiasdk.tappaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TapPayCheckActive implements Parcelable {

    String code,message,messageDesc;

    TapPayCheckData data;


    /**
     * Reads code, message, messageDesc and then data, matching writeToParcel.
     */
    protected TapPayCheckActive(Parcel in) {
        code = in.readString();
        message = in.readString();
        messageDesc = in.readString();
        data = in.readParcelable(TapPayCheckData.class.getClassLoader());
    }

    public static final Creator<TapPayCheckActive> CREATOR = new Creator<TapPayCheckActive>() {
        @Override
        public TapPayCheckActive createFromParcel(Parcel in) {
            return new TapPayCheckActive(in);
        }

        @Override
        public TapPayCheckActive[] newArray(int size) {
            return new TapPayCheckActive[size];
        }
    };

    public String getCode() {
        return code==null?"":code;
    }

    /**
     * Unlike the string getters, this returns null when no data was written.
     */
    public TapPayCheckData getData() {
        return data;
    }

    public String getMessage() {
        return message==null?"":message;
    }

    public String getMessageDesc() {
        return messageDesc==null?"":messageDesc;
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(message);
        parcel.writeString(messageDesc);
        parcel.writeParcelable(data, i);
    }

    /**
     * The nested parcel order is acceptRequest, messageDesc, message, which differs from the outer
     * class's message followed by messageDesc. Each class must therefore be kept consistent with
     * itself, not with the other.
     */
    public static class TapPayCheckData implements Parcelable{

        String acceptRequest,messageDesc,message;

        protected TapPayCheckData(Parcel in) {
            acceptRequest = in.readString();
            messageDesc = in.readString();
            message = in.readString();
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

        /**
         * Returns "" when acceptRequest is null, so callers cannot tell a missing value from an
         * empty one.
         */
        public String getAcceptRequest() {
            return acceptRequest==null?"":acceptRequest;
        }

        public String getMessage() {
            return message==null?"":message;
        }

        public String getMessageDesc() {
            return messageDesc==null?"":messageDesc;
        }

        public void setAcceptRequest(String acceptRequest) {
            this.acceptRequest = acceptRequest;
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

        /**
         * The order must stay acceptRequest, messageDesc, message to match the constructor above.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(acceptRequest);
            parcel.writeString(messageDesc);
            parcel.writeString(message);
        }
    }

}
