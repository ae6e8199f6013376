package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This model is used to retain the upi app's list that are present in the device
 * */
public class CCUpiIntentList implements Parcelable {

    /**
     * priority is kept as a string and never parsed here. package_name is exposed through
     * getPackageName and setPackageName.
     */
    String name, package_name, priority;

    /**
     * The only constructor declared, so instances come from a Parcel. The reads follow
     * writeToParcel's order: name, package_name, priority.
     */
    protected CCUpiIntentList(Parcel in) {
        name = in.readString();
        package_name = in.readString();
        priority = in.readString();
    }

    public static final Creator<CCUpiIntentList> CREATOR = new Creator<CCUpiIntentList>() {
        @Override
        public CCUpiIntentList createFromParcel(Parcel in) {
            return new CCUpiIntentList(in);
        }

        @Override
        public CCUpiIntentList[] newArray(int size) {
            return new CCUpiIntentList[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return package_name;
    }

    public String getPriority() {
        return priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String package_name) {
        this.package_name = package_name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(package_name);
        dest.writeString(priority);
    }
}
