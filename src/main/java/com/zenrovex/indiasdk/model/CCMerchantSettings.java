/*
 * Parcelable models for a merchant-settings response: CCMerchantSettings carries a code, two
 * messages and a Data, Data wraps one MerchantSettings, and MerchantSettings holds the merchant's
 * configuration strings, a status and a list of UPI intent entries. Each class writes its fields
 * in writeToParcel and reads them back in a Parcel constructor in exactly the same order. Adding,
 * removing or reordering a field must therefore change both places together, or every later read
 * gets the wrong value. Nested objects are written with writeParcelable and read back with
 * readParcelable plus the nested class's loader.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so instances come from CREATOR; the "" initializers on
 * message and messageDesc are overwritten by whatever the parcel holds, including null.
 */
public class CCMerchantSettings implements Parcelable {
    int code;
    String message = "";
    String messageDesc = "";
    Data data;

    /**
     * Reads code, message, messageDesc and data in the order writeToParcel writes them.
     */
    protected CCMerchantSettings(Parcel in) {
        code = in.readInt();
        message = in.readString();
        messageDesc = in.readString();
        // The class loader lets readParcelable find Data's CREATOR; a null data written by
        // writeParcelable comes back as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null unless data was set or a non-null Data was parceled.
     */
    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(messageDesc);
        // flags are passed down, so Data and then MerchantSettings receive the same write flags.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required by the Parcelable contract; the system looks up this static field to rebuild
     * instances.
     */
    public static final Creator<CCMerchantSettings> CREATOR = new Creator<CCMerchantSettings>() {
        @Override
        public CCMerchantSettings createFromParcel(Parcel in) {
            return new CCMerchantSettings(in);
        }

        @Override
        public CCMerchantSettings[] newArray(int size) {
            return new CCMerchantSettings[size];
        }
    };

    /**
     * Static nested, so it can be created without an outer instance; the public no-argument
     * constructor leaves every field at its initializer.
     */
    public static class MerchantSettings implements Parcelable {
        private String settingBillingAddr;
        private String settingVault;
        private String orderUrl;
        private String accessCode;
        private String settingFeeCharged;
        private String regId;
        private String optimizationFeature;
        private String settingSeamlessIntegration;
        /**
         * Transaction limits are kept as strings, so callers must parse them before comparing
         * amounts.
         */
        private String maxTransactionAmt;
        /**
         * The only int field; it defaults to 0 and is written with writeInt between the string
         * fields.
         */
        private int status;
        private String description;
        private String minTransactionAmt;
        private String allowSI;
        private String allowSIOnDemand;
        private String nonSiTransaction;

        public MerchantSettings() {
        }

        public String getSettingAllowVpa() {
            return settingAllowVpa;
        }

        public void setSettingAllowVpa(String settingAllowVpa) {
            this.settingAllowVpa = settingAllowVpa;
        }

        /**
         * settingAllowVpa, settingAudioLanguage and setting_si_autocheck start as "" with the
         * no-argument constructor, but the Parcel constructor overwrites them with the parceled
         * value, which may be null.
         */
        private String settingAllowVpa = "";

        public String getSettingPromotion() {
            return settingPromotion;
        }

        public String getAutoApplyDiscount() {
            return autoApplyDiscount;
        }

        public void setSettingPromotion(String settingPromotion) {
            this.settingPromotion = settingPromotion;
        }

        public void setAutoApplyDiscount(String autoApplyDiscount) {
            this.autoApplyDiscount = autoApplyDiscount;
        }

        private String settingPromotion;

        private String autoApplyDiscount;

        public String getRegDbaName() {
            return regDbaName;
        }

        public void setRegDbaName(String regDbaName) {
            this.regDbaName = regDbaName;
        }

        private String regDbaName;

        public String getSettingWebstoreName() {
            return settingWebstoreName;
        }

        public void setSettingWebstoreName(String settingWebstoreName) {
            this.settingWebstoreName = settingWebstoreName;
        }

        private String settingWebstoreName;

        public String getRegEntityName() {
            return regEntityName;
        }

        public void setRegEntityName(String regEntityName) {
            this.regEntityName = regEntityName;
        }

        private String regEntityName;

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        private String merchantName;

        public String getUpiTransId() {
            return upiTransId;
        }

        public void setUpiTransId(String upiTransId) {
            this.upiTransId = upiTransId;
        }

        private String upiTransId;


        public String getUpiRefNo() {
            return upiRefNo;
        }

        public void setUpiRefNo(String upiRefNo) {
            this.upiRefNo = upiRefNo;
        }

        private String upiRefNo;

        public String getSettingAudioLanguage() {
            return settingAudioLanguage;
        }

        public void setSettingAudioLanguage(String settingAudioLanguage) {
            this.settingAudioLanguage = settingAudioLanguage;
        }

        private String settingAudioLanguage = "";


        /**
         * Accessor names use camel case, while the backing field is setting_si_autocheck.
         */
        public String getSettingSIAutoCheck() {
            return setting_si_autocheck;
        }

        public void setSettingSIAutoCheck(String setting_si_autocheck) {
            this.setting_si_autocheck = setting_si_autocheck;
        }

        private String setting_si_autocheck = "";

        public ArrayList<CCUpiIntentList> getUpiIntentList() {
            return upiIntentList;
        }

        public void setUpiIntentList(ArrayList<CCUpiIntentList> upiIntentList) {
            this.upiIntentList = upiIntentList;
        }

        /**
         * No initializer, so getUpiIntentList returns null until set or read from a parcel.
         */
        private ArrayList<CCUpiIntentList> upiIntentList;

        public String getSettingBillingAddr() {
            return settingBillingAddr;
        }

        public String getSettingVault() {
            return settingVault;
        }

        public String getOrderUrl() {
            return orderUrl;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public String getSettingFeeCharged() {
            return settingFeeCharged;
        }

        public String getRegId() {
            return regId;
        }

        public String getOptimizationFeature() {
            return optimizationFeature;
        }

        public String getSettingSeamlessIntegration() {
            return settingSeamlessIntegration;
        }

        public String getMaxTransactionAmt() {
            return maxTransactionAmt;
        }

        public int getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        public String getMinTransactionAmt() {
            return minTransactionAmt;
        }

        public String getAllowSI() {
            return allowSI;
        }

        public String getAllowSIOnDemand() {
            return allowSIOnDemand;
        }

        public String getNonSiTransaction() {
            return nonSiTransaction;
        }

        public void setSettingBillingAddr(String settingBillingAddr) {
            this.settingBillingAddr = settingBillingAddr;
        }

        public void setSettingVault(String settingVault) {
            this.settingVault = settingVault;
        }

        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public void setSettingFeeCharged(String settingFeeCharged) {
            this.settingFeeCharged = settingFeeCharged;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setOptimizationFeature(String optimizationFeature) {
            this.optimizationFeature = optimizationFeature;
        }

        public void setSettingSeamlessIntegration(String settingSeamlessIntegration) {
            this.settingSeamlessIntegration = settingSeamlessIntegration;
        }

        public void setMaxTransactionAmt(String maxTransactionAmt) {
            this.maxTransactionAmt = maxTransactionAmt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMinTransactionAmt(String minTransactionAmt) {
            this.minTransactionAmt = minTransactionAmt;
        }

        public void setAllowSI(String allowSI) {
            this.allowSI = allowSI;
        }

        public void setAllowSIOnDemand(String allowSIOnDemand) {
            this.allowSIOnDemand = allowSIOnDemand;
        }

        public void setNonSiTransaction(String nonSiTransaction) {
            this.nonSiTransaction = nonSiTransaction;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 27 values in a fixed order that the MerchantSettings(Parcel) constructor mirrors;
         * the int argument is not used since only strings, an int and a list are written.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(settingBillingAddr);
            parcel.writeString(settingVault);
            parcel.writeString(orderUrl);
            parcel.writeString(accessCode);
            parcel.writeString(settingFeeCharged);
            parcel.writeString(regId);
            parcel.writeString(optimizationFeature);
            parcel.writeString(settingSeamlessIntegration);
            parcel.writeString(maxTransactionAmt);
            parcel.writeInt(status);
            parcel.writeString(description);
            parcel.writeString(minTransactionAmt);
            parcel.writeString(allowSI);
            parcel.writeString(allowSIOnDemand);
            parcel.writeString(nonSiTransaction);
            parcel.writeString(settingAllowVpa);
            parcel.writeString(settingPromotion);
            parcel.writeString(autoApplyDiscount);
            parcel.writeString(settingAudioLanguage);
            parcel.writeString(upiTransId);
            parcel.writeString(upiRefNo);
            parcel.writeString(setting_si_autocheck);
            // writeList writes each element with writeValue, so every CCUpiIntentList must be a
            // type Parcel can write; a null list is written as length -1 and read back as null.
            parcel.writeList(upiIntentList);
            parcel.writeString(regDbaName);
            parcel.writeString(settingWebstoreName);
            parcel.writeString(regEntityName);
            parcel.writeString(merchantName);
        }

        /**
         * Reads the same 27 values in the same order as writeToParcel; a mismatch in order or type
         * shifts every later field.
         */
        public MerchantSettings(Parcel parcel) {
            settingBillingAddr = parcel.readString();
            settingVault = parcel.readString();
            orderUrl = parcel.readString();
            accessCode = parcel.readString();
            settingFeeCharged = parcel.readString();
            regId = parcel.readString();
            optimizationFeature = parcel.readString();
            settingSeamlessIntegration = parcel.readString();
            maxTransactionAmt = parcel.readString();
            status = parcel.readInt();
            description = parcel.readString();
            minTransactionAmt = parcel.readString();
            allowSI = parcel.readString();
            allowSIOnDemand = parcel.readString();
            nonSiTransaction = parcel.readString();
            settingAllowVpa = parcel.readString();
            settingPromotion = parcel.readString();
            autoApplyDiscount = parcel.readString();
            settingAudioLanguage = parcel.readString();
            upiTransId = parcel.readString();
            upiRefNo = parcel.readString();
            setting_si_autocheck = parcel.readString();
            // The CCUpiIntentList class loader is used to rebuild each element of the list.
            upiIntentList = parcel.readArrayList(CCUpiIntentList.class.getClassLoader());
            regDbaName = parcel.readString();
            settingWebstoreName = parcel.readString();
            regEntityName = parcel.readString();
            merchantName = parcel.readString();
        }

        /**
         * readParcelable in Data uses this CREATOR to rebuild the nested MerchantSettings.
         */
        public static final Creator<MerchantSettings> CREATOR = new Creator<MerchantSettings>() {
            @Override
            public MerchantSettings createFromParcel(Parcel in) {
                return new MerchantSettings(in);
            }

            @Override
            public MerchantSettings[] newArray(int size) {
                return new MerchantSettings[size];
            }
        };

    }


    /**
     * Static nested wrapper whose only constructor is the protected Parcel one.
     */
    public static class Data implements Parcelable {
        /**
         * The field is named like its type; in Data's code MerchantSettings.class still names the
         * nested type, since X.class only accepts a type.
         */
        private MerchantSettings MerchantSettings;

        public MerchantSettings getMerchantSettings() {
            return MerchantSettings;
        }

        public void setMerchantSettings(MerchantSettings merchantSettings) {
            MerchantSettings = merchantSettings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Passes the flags through and writes a null field as null, which readParcelable
            // returns as null.
            parcel.writeParcelable(MerchantSettings, i);
        }

        protected Data(Parcel in) {
            // The class loader lets readParcelable locate MerchantSettings.CREATOR from the class
            // name written by writeParcelable.
            MerchantSettings = in.readParcelable(MerchantSettings.class.getClassLoader());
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

    }

}
