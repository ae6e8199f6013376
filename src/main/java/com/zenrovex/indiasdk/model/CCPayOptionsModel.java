/*
 * Holds one payment option: a type code, a description, a display-order string, a selection flag
 * and four lists, and moves them through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. getDrawable and getDrawable1 turn the type code into a DrawableIds2 resource id, and the
 * static comparator sorts options by their numeric display order. The copy constructor and the
 * list setters store lists by reference, so one list can belong to several options.
 */
package com.zenrovex.indiasdk.model;

import app.payment.sheet.DrawableIds2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

public class CCPayOptionsModel implements Parcelable {


    /**
     * Both getDrawable methods switch on this code. A Java switch on a null String throws
     * NullPointerException, so it must be set before either is called.
     */
    private String payOptType;
    private String payOptDesc;
    /**
     * Kept as text but read as a number by the comparator, which gives null or empty the value 30.
     * Any other text that is not an integer makes Integer.parseInt throw NumberFormatException
     * during a sort.
     */
    private String payOptDispOrder;
    private boolean isSelected;
    /**
     * These four lists stay null when the no-argument constructor is used, until their setters are
     * called.
     */
    private ArrayList<CCVaultSettingList> vaultSettingList;
    private ArrayList<CCPayOptionDetail> payOptionDetails;
    private ArrayList<CCEmiOptionsList> emiOptionsList;
    private ArrayList<CCPromotionList> promotionList;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added,
     * removed or moved in only one of the two methods, every later read takes the wrong value.
     * Each list is read with its element class's loader so that its elements can be rebuilt.
     */
    public CCPayOptionsModel(Parcel in) {
        payOptType = in.readString();
        payOptDesc = in.readString();
        payOptDispOrder = in.readString();
        // The flag travels as one byte. Any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        isSelected = in.readByte() != 0;
        vaultSettingList = in.readArrayList(CCVaultSettingList.class.getClassLoader());
        payOptionDetails = in.readArrayList(CCPayOptionDetail.class.getClassLoader());
        emiOptionsList = in.readArrayList(CCEmiOptionsList.class.getClassLoader());
        promotionList = in.readArrayList(CCPromotionList.class.getClassLoader());
    }

    public static final Creator<CCPayOptionsModel> CREATOR = new Creator<CCPayOptionsModel>() {
        @Override
        public CCPayOptionsModel createFromParcel(Parcel in) {
            return new CCPayOptionsModel(in);
        }

        @Override
        public CCPayOptionsModel[] newArray(int size) {
            return new CCPayOptionsModel[size];
        }
    };

    /**
     * Returns 0 for any code not listed. Several codes share one icon: "OPTIVRS" and "OPTNBK" both
     * give netBankingIcon, and "OPTPL" and "OPTEMI" both give emiIcon.
     */
    public int getDrawable(){
        int resId = 0;
        switch (getPayOptType()) {
            case "OPTCRDC":
                resId = DrawableIds2.creditCardIcon;
                break;
            case "OPTIVRS":
            case "OPTNBK":
                resId = DrawableIds2.netBankingIcon;
                break;
            case "OPTWLT":
                resId = DrawableIds2.walletIcon;
                break;
            case "OPTDBCRD":
                resId = DrawableIds2.debitCardIcon;
                break;
            case "OPTSPOS":
                resId = DrawableIds2.sposIcon;
                break;
            case "PAYTM":
                resId = DrawableIds2.paytmIcon;
                break;
            case "OPTUPI":
                resId = DrawableIds2.upiIcon;
                break;
            case "OPTMOBP":
                resId = DrawableIds2.mobilePaymentIcon;
                break;
            case "OPTCASHC":
                resId = DrawableIds2.cashCardIcon;
                break;
            case "OPTPL":
            case "OPTEMI":
                resId = DrawableIds2.emiIcon;
                break;
            case "SAVED_CARDS":
                resId = DrawableIds2.savedCardsIcon;
                break;
            case "OPTNEFT":
                resId = DrawableIds2.neftIcon;
                break;
        }
        return resId;
    }

    /**
     * Same codes as getDrawable, but most map to the Alt icons. Here "OPTCRDC" and "OPTDBCRD" both
     * give cardIconAlt, and "OPTNBK" gives netBankingIconAlt while "OPTIVRS" stays on
     * netBankingIcon. "OPTPL" keeps emiIcon while "OPTEMI" gets emiIconAlt. Unknown codes give 0.
     */
    public int getDrawable1(){
        int resId = 0;
        switch (getPayOptType()) {
            case "SAVED_CARDS":
                resId = DrawableIds2.savedCardsIcon;
                break;
            case "OPTSPOS":
                resId = DrawableIds2.sposIcon;
                break;
            case "OPTCRDC":
                resId = DrawableIds2.cardIconAlt;
                break;
            case "OPTIVRS":
                resId = DrawableIds2.netBankingIcon;
                break;
            case "OPTNBK":
                resId = DrawableIds2.netBankingIconAlt;
                break;
            case "OPTWLT":
                resId = DrawableIds2.walletIconAlt;
                break;
            case "OPTDBCRD":
                resId = DrawableIds2.cardIconAlt;
                break;
            case "PAYTM":
                resId = DrawableIds2.paytmIcon;
                break;
            case "OPTUPI":
                resId = DrawableIds2.upiIconAlt;
                break;
            case "OPTMOBP":
                resId = DrawableIds2.mobilePaymentIconAlt;
                break;
            case "OPTPL":
                resId = DrawableIds2.emiIcon;
                break;
            case "OPTEMI":
                resId = DrawableIds2.emiIconAlt;
                break;
            case "OPTCASHC":
                resId = DrawableIds2.cashCardIconAlt;
                break;
            case "OPTNEFT":
                resId = DrawableIds2.neftIcon;
                break;
        }
        return resId;
    }

    /**
     * The parameters put payOptionDetails before vaultSettingList, which is not the field order.
     * The lists are stored as given, not copied.
     */
    public CCPayOptionsModel(String payOptType, String payOptDesc, String payOptDispOrder, boolean isSelected, ArrayList<CCPayOptionDetail> payOptionDetails, ArrayList<CCVaultSettingList> vaultSettingList, ArrayList<CCEmiOptionsList> emiOptionsList, ArrayList<CCPromotionList> promotionList) {
        this.payOptType = payOptType;
        this.payOptDesc = payOptDesc;
        this.payOptDispOrder = payOptDispOrder;
        this.isSelected = isSelected;
        this.vaultSettingList = vaultSettingList;
        this.payOptionDetails = payOptionDetails;
        this.emiOptionsList = emiOptionsList;
        this.promotionList = promotionList;
    }

    public String getPayOptDesc() {
        return payOptDesc;
    }

    public String getPayOptType() {
        return payOptType;
    }
    public String getPayOptDispOrder() {
        return payOptDispOrder;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public ArrayList<CCPayOptionDetail> getPayOptionDetails() {
        return payOptionDetails;
    }

    public void setPayOptDesc(String payOptDesc) {
        this.payOptDesc = payOptDesc;
    }

    public void setPayOptDispOrder(String payOptDispOrder) {
        this.payOptDispOrder = payOptDispOrder;
    }

    public void setPayOptType(String payOptType) {
        this.payOptType = payOptType;
    }

    public void setPayOptionDetails(ArrayList<CCPayOptionDetail> payOptionDetails) {
        this.payOptionDetails = payOptionDetails;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<CCEmiOptionsList> getEmiOptionsList() {
        return emiOptionsList;
    }

    public void setEmiOptionsList(ArrayList<CCEmiOptionsList> emiOptionsList) {
        this.emiOptionsList = emiOptionsList;
    }

    public ArrayList<CCPromotionList> getPromotionListList() {
        return promotionList;
    }

    public void setPromotionList(ArrayList<CCPromotionList> promotionList) {
        this.promotionList = promotionList;
    }

    public ArrayList<CCVaultSettingList> getVaultSettingList() {
        return vaultSettingList;
    }

    public void setVaultSettingList(ArrayList<CCVaultSettingList> vaultSettingList) {
        this.vaultSettingList = vaultSettingList;
    }


    /**
     * Ascending by display order. An option with a null or empty order is placed as if its order
     * were 30, so it comes after orders below 30 and before orders above 30.
     */
    public static Comparator<CCPayOptionsModel> comparator = new Comparator<CCPayOptionsModel>() {
        public int compare(CCPayOptionsModel to1, CCPayOptionsModel to2) {
            int order1 = 0;
            int order2 = 0;
            if (to1.getPayOptDispOrder() != null && !to1.getPayOptDispOrder().equals("")) {
                order1 = Integer.parseInt(to1.getPayOptDispOrder());
            }else{
                order1 = 30;
            }
            if (to2.getPayOptDispOrder() != null && !to2.getPayOptDispOrder().equals("")) {
                order2 = Integer.parseInt(to2.getPayOptDispOrder());
            }else{
                order2 = 30;
            }
            // Example: "2" against "" gives 2 - 30 = -28, so the "2" option sorts first. "45"
            // against null gives 45 - 30 = 15, so the option without an order comes first.
            return order1 - order2;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: the three strings, the flag byte, then the
     * vault, detail, EMI and promotion lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payOptType);
        dest.writeString(payOptDesc);
        dest.writeString(payOptDispOrder);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeList(vaultSettingList);
        dest.writeList(payOptionDetails);
        dest.writeList(emiOptionsList);
        dest.writeList(promotionList);
    }

    /**
     * Leaves every field null and isSelected false. Calling either getDrawable method before
     * setPayOptType throws NullPointerException from the switch.
     */
    public CCPayOptionsModel() {

    }

    /**
     * Copy Constructor
     */
    public CCPayOptionsModel(CCPayOptionsModel payOptionsModel) {
        // The copy always starts unselected. The four lists are
        // shared with the source, so changing their contents shows in both objects.
        this.payOptType = payOptionsModel.getPayOptType();
        this.payOptDesc = payOptionsModel.getPayOptDesc();
        this.payOptDispOrder = payOptionsModel.getPayOptDispOrder();
        this.vaultSettingList = payOptionsModel.getVaultSettingList();
        this.payOptionDetails = payOptionsModel.getPayOptionDetails();
        this.emiOptionsList = payOptionsModel.getEmiOptionsList();
        this.promotionList = payOptionsModel.getPromotionListList();
    }
}
