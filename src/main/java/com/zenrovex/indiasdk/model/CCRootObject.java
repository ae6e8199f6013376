/*
 * Holds a parsed payment-options response as a tree of Parcelable objects: a root with a numeric
 * code, two message strings and a Data wrapper, which in turn wraps a PaymentOptions holding
 * merchant settings, vault entries, per-type option lists, EMI and promotion lists and TapPay
 * check results. The main logic is setPayOptionsModel, which reads the option map, merchant
 * settings, vault list, EMI list and TapPay check already stored on the same PaymentOptions and
 * builds one sorted list of CCPayOptionsModel entries from them, so those setters must run before
 * it. Each level writes itself to a Parcel and reads itself back in a fixed field order.
 */
package com.zenrovex.indiasdk.model;

import app.payment.sheet.OrderDetails;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields are package-private; message and messageDesc start as empty strings and data as an empty
 * Data, so a freshly built root returns no null from those getters unless a setter or the parcel
 * supplies one.
 */
public class CCRootObject implements Parcelable {
    int code;
    String message = "";
    String messageDesc = "";
    Data data = new Data();

    public int getCode() {
        return code;
    }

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

    public static class Data implements Parcelable {
        /**
         * The field shares its type's name and starts as an empty PaymentOptions, so
         * getPaymentOptions returns a non-null value until setPaymentOptions or parcel reading
         * replaces it.
         */
        private PaymentOptions PaymentOptions = new PaymentOptions();

        public PaymentOptions getPaymentOptions() {
            return PaymentOptions;
        }

        public void setPaymentOptions(PaymentOptions PaymentOptions) {
            this.PaymentOptions = PaymentOptions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Delegates to PaymentOptions.writeToParcel, so what survives the parcel is decided
            // there.
            dest.writeParcelable(this.PaymentOptions, flags);
        }

        protected Data() {
        }

        protected Data(Parcel in) {
            this.PaymentOptions = in.readParcelable(PaymentOptions.class.getClassLoader());
        }

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Most fields start null and are filled by setters; payOptionsModel is derived from the others
     * by setPayOptionsModel rather than set directly.
     */
    public static class PaymentOptions implements Parcelable {
        private String description;
        private CCMerchantSettings merchantSettings;
        /**
         * Stays null until setVaultSettingList runs; setPayOptionsModel iterates it whenever
         * vaulting is on and the order has a payment mode.
         */
        private ArrayList<CCVaultSettingList> vaultSettingList = null;
        private Object errorCode;
        private int status;
        private Object errorMessage;
        private CCPayOption payOptionMap;
        private ArrayList<CCEmiOptionsList> emiOptionList = null;
        private ArrayList<CCPayOptionsModel> payOptionsModel;
        private ArrayList<CCPromotionList> promotionList;

        /**
         * Exposed through getTapPayCheckOption and setTapPayCheckOption rather than a getter named
         * after the field.
         */
        private CCTapPayCheckOption tapPayCheckActive;
        private CCTapPayCheckOption tapPayCustomerRegData;

        public String getDescription() {
            return description;
        }


        public ArrayList<CCEmiOptionsList> getEmiOptionsList() {
            return emiOptionList;
        }


        public Object getErrorCode() {
            return errorCode;
        }

        public Object getErrorMessage() {
            return errorMessage;
        }

        public CCMerchantSettings getMerchantSettings() {
            return merchantSettings;
        }

        public CCPayOption getPayOptionMap() {
            return payOptionMap;
        }

        public ArrayList<CCPayOptionsModel> getPayOptionsModel() {
            return payOptionsModel;
        }

        public ArrayList<CCPromotionList> getPromotionList() {
            return promotionList;
        }

        public int getStatus() {
            return status;
        }

        public CCTapPayCheckOption getTapPayCheckOption() {
            return tapPayCheckActive;
        }

        public CCTapPayCheckOption getTapPayCustomerRegData() {
            return tapPayCustomerRegData;
        }

        public ArrayList<CCVaultSettingList> getVaultSettingList() {
            return vaultSettingList;
        }

        public void setDescription(String Description) {
            this.description = Description;

        }


        public void setEmiOptionsList(ArrayList<CCEmiOptionsList> emiOptionList) {
            this.emiOptionList = emiOptionList;
        }


        public void setErrorCode(Object ErrorCode) {
            this.errorCode = ErrorCode;
        }


        public void setErrorMessage(Object ErrorMessage) {
            this.errorMessage = ErrorMessage;
        }

        public void setMerchantSettings(CCMerchantSettings MerchantSettings) {
            this.merchantSettings = MerchantSettings;
        }

        public void setPayOptionMap(CCPayOption PayOptionMap) {
            this.payOptionMap = PayOptionMap;
        }

        /**
         * Despite its name, this takes the order, not a list, and rebuilds payOptionsModel from
         * getPayOptionMap, getMerchantSettings, getVaultSettingList, getEmiOptionsList and
         * getTapPayCheckOption. The option map and the merchant settings chain must be non-null
         * before the call, since both are dereferenced without checks. It also writes to the
         * order: when TapPay conditions hold it stores the TapPay customer id on it.
         */
        public void setPayOptionsModel(OrderDetails order) {
            com.zenrovex.indiasdk.model.CCPayOption paymentOptions = getPayOptionMap();

            ArrayList<com.zenrovex.indiasdk.model.CCPayOptionsModel> payOptionsModel = new ArrayList<>();

            ArrayList<CCVaultSettingList> cardVaultSettingsData = null;
            ArrayList<CCVaultSettingList> debitCardVaultSettingsData = null;

            // Vault entries are split only when the merchant's vault setting is exactly "Y" and
            // the order has a payment mode other than null, "" or "0"; otherwise both vault lists
            // stay null and the card entries below are built with null vault data.
            if(getMerchantSettings().getData().getMerchantSettings().getSettingVault().equals("Y")){
                if(order.getPaymentMode()!=null && !order.getPaymentMode().equals("") && !order.getPaymentMode().equals("0")){
                    cardVaultSettingsData = new ArrayList<>();
                    debitCardVaultSettingsData = new ArrayList<>();
                    // Entries are sorted by customer pay option type: "OPTCRDC" goes to the credit
                    // list, "OPTDBCRD" to the debit list, and any other type is dropped. For
                    // example, types [OPTCRDC, OPTNBK, OPTDBCRD] give one credit entry, one debit
                    // entry, and the OPTNBK entry is discarded.
                    for(int i=0;i<getVaultSettingList().size();i++){
                        String cardPayOption = getVaultSettingList().get(i).getCustomerPayOptType();
                        if(cardPayOption.equals("OPTCRDC")){
                            cardVaultSettingsData.add(getVaultSettingList().get(i));
                        }else if (cardPayOption.equals("OPTDBCRD")){
                            debitCardVaultSettingsData.add(getVaultSettingList().get(i));
                        }
                    }
                }
            }

            // Each option group below follows the same rule: it is added only if its list is
            // non-null and non-empty, its first entry supplies the type, description and display
            // order, and the whole list is attached. Only the credit and debit card groups get the
            // vault lists built above.
            if (paymentOptions.getOPTCRDC() != null &&paymentOptions.getOPTCRDC().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTCRDC().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTCRDC(), cardVaultSettingsData, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTDBCRD() != null&&paymentOptions.getOPTDBCRD().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTDBCRD().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTDBCRD(), debitCardVaultSettingsData, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTCASHC() != null&&paymentOptions.getOPTCASHC().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTCASHC().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTCASHC(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTNBK() != null&&paymentOptions.getOPTNBK().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTNBK().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTNBK(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTNEFT() != null&&paymentOptions.getOPTNEFT().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTNEFT().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTNEFT(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTMOBP() != null&&paymentOptions.getOPTMOBP().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTMOBP().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTMOBP(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTWLT() != null&&paymentOptions.getOPTWLT().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTWLT().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTWLT(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTUPI1() != null&&paymentOptions.getOPTUPI1().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTUPI1().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTUPI1(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }

            if (paymentOptions.getOPTIVRS() != null&&paymentOptions.getOPTIVRS().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTIVRS().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTIVRS(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }
            // The EMI entry has no display order from the server, so it takes one past the current
            // count. For example, with three groups already added orderNumber becomes 3 + 1 = 4;
            // with none added it stays 1.
            if (getEmiOptionsList() != null&&getEmiOptionsList().size()>0) {
                int orderNumber=1;
                if (payOptionsModel.size()>0) {
                    orderNumber=payOptionsModel.size()+orderNumber;
                }
                // Built from a fixed type and description with no option-detail list; the EMI list
                // travels in the seventh argument instead.
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel("OPTEMI", "EMI",String.valueOf(orderNumber), false, null, null, getEmiOptionsList(), null);
                payOptionsModel.add(paymentModeData);
            }
            if (paymentOptions.getOPTPL() != null&&paymentOptions.getOPTPL().size()>0) {
                CCPayOptionDetail paymentOptionDetail = paymentOptions.getOPTPL().get(0);
                com.zenrovex.indiasdk.model.CCPayOptionsModel paymentModeData= new CCPayOptionsModel(paymentOptionDetail.getPayOptType(), paymentOptionDetail.getPayOptDesc(), paymentOptionDetail.getPayOptDispOrder(), false, paymentOptions.getOPTPL(), null, null, null);
                payOptionsModel.add(paymentModeData);
            }

            // Sorting runs before the TapPay entry is added, so TapPay always ends up last,
            // whatever the comparator decides.
            Collections.sort(payOptionsModel,CCPayOptionsModel.comparator);

            if(getTapPayCheckOption()!=null){
                // The customer id is copied onto the order only when the order's default flag is
                // set and the check code is "0"; getCode returns "" for null, so a missing code
                // just skips this step.
                if(order.isDefaultFlag()){
                    if(getTapPayCheckOption().getCode().equals("0")){
                        order.setIgnoredValue(getTapPayCheckOption().getData().getCustomerId());
                    }
                }
                // The TapPay display order is one past the sorted count. For example, four sorted
                // entries give "5". The OPTSPOS list is attached as returned and may be null.
                payOptionsModel.add(new CCPayOptionsModel("OPTSPOS", "TapPay", payOptionsModel.size()>=0 ? String.valueOf(payOptionsModel.size()+1) : "0", false, paymentOptions.getOPTSPOS(), null, null, null));

            }


            // The field is replaced only here, after the whole list is built, so an exception
            // earlier in the method leaves the previous list in place.
            this.payOptionsModel =payOptionsModel;
        }


        public void setPromotionList(ArrayList<CCPromotionList> promotionList) {
            this.promotionList = promotionList;
        }

        public void setStatus(int Status) {
            this.status = Status;
        }

        public void setTapPayCheckOption(CCTapPayCheckOption tapPayCheckOption) {
            this.tapPayCheckActive = tapPayCheckOption;
        }

        public void setTapPayCustomerRegData(CCTapPayCheckOption tapPayCheckOption) {
            this.tapPayCustomerRegData = tapPayCheckOption;
        }

        public void setVaultSettingList(ArrayList<CCVaultSettingList> VaultSettingList) {
            this.vaultSettingList = VaultSettingList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the vault and promotion lists are written; every other field is left out of the
            // parcel.
            dest.writeList(this.vaultSettingList);
            dest.writeList(this.promotionList);
        }

        protected PaymentOptions() {
        }

        /**
         * Reads the two lists in the order writeToParcel wrote them; all other fields keep their
         * defaults of null or 0 in the rebuilt object.
         */
        protected PaymentOptions(Parcel in) {
            this.vaultSettingList = in.readArrayList(CCVaultSettingList.class.getClassLoader());
            this.promotionList = in.readArrayList(CCPromotionList.class.getClassLoader());
        }

        public static final Parcelable.Creator<PaymentOptions> CREATOR = new Parcelable.Creator<PaymentOptions>() {
            @Override
            public PaymentOptions createFromParcel(Parcel source) {
                return new PaymentOptions(source);
            }

            @Override
            public PaymentOptions[] newArray(int size) {
                return new PaymentOptions[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor at the end of this class reads these four values in this exact order, so
        // any change here must be made there too.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.messageDesc);
        dest.writeParcelable(this.data, flags);
    }

    public CCRootObject() {
    }

    public CCRootObject(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.messageDesc = in.readString();
        // Rebuilds data through Data.CREATOR, which in turn restores only the PaymentOptions lists
        // that were written.
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Parcelable.Creator<CCRootObject> CREATOR = new Parcelable.Creator<CCRootObject>() {
        @Override
        public CCRootObject createFromParcel(Parcel source) {
            return new CCRootObject(source);
        }

        @Override
        public CCRootObject[] newArray(int size) {
            return new CCRootObject[size];
        }
    };
}
