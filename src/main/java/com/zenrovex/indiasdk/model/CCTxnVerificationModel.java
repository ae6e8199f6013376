/*
 * Holds the reply of a transaction status lookup: a numeric code, a message and a message
 * description wrap a Data object, which holds one OrderStatus carrying the order, billing,
 * shipping, bank and fee details. Only OrderStatus implements Parcelable, so it is the part that
 * can travel between Android components; the outer model and Data do not. OrderStatus is flattened
 * by writeToParcel and rebuilt by its protected constructor through CREATOR, and both walk the
 * fields in the same fixed sequence. That shared sequence is the one rule a change here must keep:
 * any field added, removed or moved must be changed in both places at the same position.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class is used to get the transaction status of the payment
 * */
public class CCTxnVerificationModel {
    /**
     * Both strings start out non-null, so getMessage and getMessageDesc return a value that is
     * safe to dereference until a setter stores null.
     */
    String message="", messageDesc="";
    /**
     * Stays null until setData is called, so a chain such as getData().getOrderStatus() throws
     * unless the caller checks for null first.
     */
    Data data;
    /**
     * Starts at 0 until setCode is called; nothing in this class interprets the value.
     */
    int code;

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

    /**
     * Data is a non-static inner class, so every instance is bound to an enclosing
     * CCTxnVerificationModel and must be created as model.new Data() rather than with a plain new.
     */
    public class Data {
        /**
         * The field has the same simple name as the OrderStatus type, so the declaration spells
         * the type in its qualified form. It holds the nested object, not the string status kept
         * inside OrderStatus.
         */
        private CCTxnVerificationModel.OrderStatus OrderStatus;

        public CCTxnVerificationModel.OrderStatus getOrderStatus() {
            return OrderStatus;
        }

        /**
         * The parameter shares the field's name, so this. is what makes the assignment reach the
         * field instead of reassigning the parameter.
         */
        public void setOrderStatus(CCTxnVerificationModel.OrderStatus OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

    }

    /**
     * Declared static so it can exist and be rebuilt from a Parcel without an enclosing model
     * instance, which CREATOR depends on. The only constructor is protected and takes a Parcel, so
     * code outside this package and its subclasses gets instances through CREATOR.
     */
    public static class OrderStatus implements Parcelable{

        private String orderStatus, orderMerParam1;
        /**
         * amount, like grossAmount further down, is kept as a String and is never parsed or
         * checked for format here.
         */
        private String orderId, currency, amount, accessCode;
        /**
         * An int that is separate from the String orderStatus field; both are stored and parcelled
         * independently, and nothing here keeps them consistent.
         */
        private int status;
        private String description, regId, trackingId, grossAmount;
        private String merchantOrderStatus, paymentMode, bankRefNo, cardName;
        private String billName, billAddress, billCity, billState, billZip;
        private String billCountry, billEmail, billTel;
        private String shipName, shipAddress, shipCity, shipState, shipZip;
        private String shipCountry, shipTel, shipEmail;
        private String merchantParam1, merchantParam2, merchantParam3, merchantParam4;
        private String merchantParam5, bankResponseCode, billingNotes, remitterName;
        private String remitterAccountNo, remitterBankName, binCountry, siCreated, siRefNo, siType;
        private String siMerRefNo, siStatus, vaultCardSaved, vOfferType, vOfferCode;
        /**
         * One of three double fields. Primitives default to 0 and cannot express an absent value,
         * unlike the String fields, which may be null.
         */
        private double discountValue;
        private String subAccId;
        private String eciValue, isRetryTransaction, transDate, beneAccount, neftClientCode, neftIFSCCode, neftBanks, neftBranch, invoiceMerRefNo;
        /**
         * Written and read with writeInt/readInt. Storing it as a String would break the parcel
         * layout unless both sides changed.
         */
        private int customerCardId;
        /**
         * Both are doubles and travel through writeDouble/readDouble near the end of the parcel,
         * so their types must stay the same on both sides.
         */
        private double transactionFee, serviceTax;

        /**
         * The accessor appears before its field. Declaration position inside a class does not
         * matter to Java, but the field's place in the parcel sequence does.
         */
        public String getAannumber() {
            return aannumber;
        }

        public void setAannumber(String aannumber) {
            this.aannumber = aannumber;
        }

        /**
         * aannumber is the last value both written and read, so it is the simplest spot to append
         * a new field without disturbing earlier positions.
         */
        private String aannumber;

        /**
         * A Parcel carries no field names, only values in sequence, so each read must match the
         * write at the same position in writeToParcel in both position and type. For example, if a
         * string were written right after currency but not read here, amount would get that new
         * value, accessCode would get amount's value, and every later field would be shifted by
         * one.
         */
        protected OrderStatus(Parcel in) {
            orderStatus = in.readString();
            orderMerParam1 = in.readString();
            orderId = in.readString();
            currency = in.readString();
            amount = in.readString();
            accessCode = in.readString();
            // readInt here pairs with writeInt(status) in writeToParcel. Reading it as a String
            // would desynchronise every value after it.
            status = in.readInt();
            description = in.readString();
            regId = in.readString();
            trackingId = in.readString();
            grossAmount = in.readString();
            merchantOrderStatus = in.readString();
            paymentMode = in.readString();
            bankRefNo = in.readString();
            cardName = in.readString();
            billName = in.readString();
            billAddress = in.readString();
            billCity = in.readString();
            billState = in.readString();
            billZip = in.readString();
            billCountry = in.readString();
            billEmail = in.readString();
            billTel = in.readString();
            shipName = in.readString();
            shipAddress = in.readString();
            shipCity = in.readString();
            shipState = in.readString();
            shipZip = in.readString();
            shipCountry = in.readString();
            shipTel = in.readString();
            shipEmail = in.readString();
            merchantParam1 = in.readString();
            merchantParam2 = in.readString();
            merchantParam3 = in.readString();
            merchantParam4 = in.readString();
            merchantParam5 = in.readString();
            bankResponseCode = in.readString();
            billingNotes = in.readString();
            remitterName = in.readString();
            remitterAccountNo = in.readString();
            remitterBankName = in.readString();
            binCountry = in.readString();
            siCreated = in.readString();
            siRefNo = in.readString();
            siType = in.readString();
            siMerRefNo = in.readString();
            siStatus = in.readString();
            vaultCardSaved = in.readString();
            vOfferType = in.readString();
            vOfferCode = in.readString();
            // The double sits between vOfferCode and subAccId in both methods; moving it on one
            // side only would misalign all later fields.
            discountValue = in.readDouble();
            subAccId = in.readString();
            eciValue = in.readString();
            isRetryTransaction = in.readString();
            transDate = in.readString();
            beneAccount = in.readString();
            neftClientCode = in.readString();
            neftIFSCCode = in.readString();
            neftBanks = in.readString();
            neftBranch = in.readString();
            invoiceMerRefNo = in.readString();
            // customerCardId, transactionFee and serviceTax are read as int, double, double,
            // mirroring the writes in writeToParcel exactly.
            customerCardId = in.readInt();
            transactionFee = in.readDouble();
            serviceTax = in.readDouble();
            // The final read; it must stay aligned with the final write of aannumber.
            aannumber = in.readString();
        }

        /**
         * Android's Parcelable contract requires a public static CREATOR field; the framework
         * calls createFromParcel to rebuild an OrderStatus and newArray when it needs a typed
         * array of them.
         */
        public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
            @Override
            public OrderStatus createFromParcel(Parcel in) {
                // Hands the whole Parcel to the protected constructor, which consumes the values
                // in the same sequence writeToParcel produced.
                return new OrderStatus(in);
            }

            @Override
            public OrderStatus[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the framework fills
                // the slots itself.
                return new OrderStatus[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the flattened form contains no file descriptors. Every value written
            // is a String, int or double.
            return 0;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankRefNo() {
            return bankRefNo;
        }

        public String getBankResponseCode() {
            return bankResponseCode;
        }

        public String getBeneAccount() {
            return beneAccount;
        }

        public String getBillAddress() {
            return billAddress;
        }

        public String getBillCity() {
            return billCity;
        }

        public String getBillCountry() {
            return billCountry;
        }

        public String getBillEmail() {
            return billEmail;
        }

        public String getBillName() {
            return billName;
        }

        public String getBillState() {
            return billState;
        }

        public String getBillTel() {
            return billTel;
        }

        public String getBillZip() {
            return billZip;
        }

        public String getBillingNotes() {
            return billingNotes;
        }

        public String getBinCountry() {
            return binCountry;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCurrency() {
            return currency;
        }

        public int getCustomerCardId() {
            return customerCardId;
        }

        public String getDescription() {
            return description;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public String getEciValue() {
            return eciValue;
        }

        public String getGrossAmount() {
            return grossAmount;
        }

        public String getInvoiceMerRefNo() {
            return invoiceMerRefNo;
        }

        public String getIsRetryTransaction() {
            return isRetryTransaction;
        }

        public String getMerchantOrderStatus() {
            return merchantOrderStatus;
        }

        public String getMerchantParam1() {
            return merchantParam1;
        }

        public String getMerchantParam2() {
            return merchantParam2;
        }

        public String getMerchantParam3() {
            return merchantParam3;
        }

        public String getMerchantParam4() {
            return merchantParam4;
        }

        public String getMerchantParam5() {
            return merchantParam5;
        }

        public String getNeftBanks() {
            return neftBanks;
        }

        public String getNeftBranch() {
            return neftBranch;
        }

        public String getNeftClientCode() {
            return neftClientCode;
        }

        public String getNeftIFSCCode() {
            return neftIFSCCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderMerParam1() {
            return orderMerParam1;
        }

        /**
         * Returns the String status held inside OrderStatus. Data.getOrderStatus, by contrast,
         * returns the OrderStatus object itself.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getRegId() {
            return regId;
        }

        public String getRemitterAccountNo() {
            return remitterAccountNo;
        }

        public String getRemitterBankName() {
            return remitterBankName;
        }

        public String getRemitterName() {
            return remitterName;
        }

        public double getServiceTax() {
            return serviceTax;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public String getShipCity() {
            return shipCity;
        }

        public String getShipCountry() {
            return shipCountry;
        }

        public String getShipEmail() {
            return shipEmail;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipState() {
            return shipState;
        }

        public String getShipTel() {
            return shipTel;
        }

        public String getShipZip() {
            return shipZip;
        }

        public String getSiCreated() {
            return siCreated;
        }

        public String getSiMerRefNo() {
            return siMerRefNo;
        }

        public String getSiRefNo() {
            return siRefNo;
        }

        public String getSiStatus() {
            return siStatus;
        }

        public String getSiType() {
            return siType;
        }

        /**
         * Returns the numeric status, which is distinct from the String returned by
         * getOrderStatus.
         */
        public int getStatus() {
            return status;
        }

        public String getSubAccId() {
            return subAccId;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public String getTransDate() {
            return transDate;
        }

        public double getTransactionFee() {
            return transactionFee;
        }

        public String getVaultCardSaved() {
            return vaultCardSaved;
        }

        public String getvOfferCode() {
            return vOfferCode;
        }

        public String getvOfferType() {
            return vOfferType;
        }

        /**
         * Like the other setters in this class, it stores the value as given with no validation. A
         * null String is accepted and survives a parcel round trip as null, because
         * Parcel.writeString and readString both handle null.
         */
        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankRefNo(String bankRefNo) {
            this.bankRefNo = bankRefNo;
        }

        public void setBankResponseCode(String bankResponseCode) {
            this.bankResponseCode = bankResponseCode;
        }

        public void setBeneAccount(String beneAccount) {
            this.beneAccount = beneAccount;
        }

        public void setBillAddress(String billAddress) {
            this.billAddress = billAddress;
        }

        public void setBillCity(String billCity) {
            this.billCity = billCity;
        }

        public void setBillCountry(String billCountry) {
            this.billCountry = billCountry;
        }

        public void setBillEmail(String billEmail) {
            this.billEmail = billEmail;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public void setBillState(String billState) {
            this.billState = billState;
        }

        public void setBillTel(String billTel) {
            this.billTel = billTel;
        }

        public void setBillZip(String billZip) {
            this.billZip = billZip;
        }

        public void setBillingNotes(String billingNotes) {
            this.billingNotes = billingNotes;
        }

        public void setBinCountry(String binCountry) {
            this.binCountry = binCountry;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCustomerCardId(int customerCardId) {
            this.customerCardId = customerCardId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Any double is accepted, including negative or NaN values; nothing here checks the range.
         */
        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public void setEciValue(String eciValue) {
            this.eciValue = eciValue;
        }

        public void setGrossAmount(String grossAmount) {
            this.grossAmount = grossAmount;
        }

        public void setInvoiceMerRefNo(String invoiceMerRefNo) {
            this.invoiceMerRefNo = invoiceMerRefNo;
        }

        public void setIsRetryTransaction(String isRetryTransaction) {
            this.isRetryTransaction = isRetryTransaction;
        }

        public void setMerchantOrderStatus(String merchantOrderStatus) {
            this.merchantOrderStatus = merchantOrderStatus;
        }

        public void setMerchantParam1(String merchantParam1) {
            this.merchantParam1 = merchantParam1;
        }

        public void setMerchantParam2(String merchantParam2) {
            this.merchantParam2 = merchantParam2;
        }

        public void setMerchantParam3(String merchantParam3) {
            this.merchantParam3 = merchantParam3;
        }

        public void setMerchantParam4(String merchantParam4) {
            this.merchantParam4 = merchantParam4;
        }

        public void setMerchantParam5(String merchantParam5) {
            this.merchantParam5 = merchantParam5;
        }

        public void setNeftBanks(String neftBanks) {
            this.neftBanks = neftBanks;
        }

        public void setNeftBranch(String neftBranch) {
            this.neftBranch = neftBranch;
        }

        public void setNeftClientCode(String neftClientCode) {
            this.neftClientCode = neftClientCode;
        }

        public void setNeftIFSCCode(String neftIFSCCode) {
            this.neftIFSCCode = neftIFSCCode;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderMerParam1(String orderMerParam1) {
            this.orderMerParam1 = orderMerParam1;
        }

        /**
         * Sets the String status field. It is not the same method as Data.setOrderStatus, which
         * replaces the whole OrderStatus object.
         */
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public void setRemitterAccountNo(String remitterAccountNo) {
            this.remitterAccountNo = remitterAccountNo;
        }

        public void setRemitterBankName(String remitterBankName) {
            this.remitterBankName = remitterBankName;
        }

        public void setRemitterName(String remitterName) {
            this.remitterName = remitterName;
        }

        public void setServiceTax(double serviceTax) {
            this.serviceTax = serviceTax;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public void setShipCity(String shipCity) {
            this.shipCity = shipCity;
        }

        public void setShipCountry(String shipCountry) {
            this.shipCountry = shipCountry;
        }

        public void setShipEmail(String shipEmail) {
            this.shipEmail = shipEmail;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public void setShipState(String shipState) {
            this.shipState = shipState;
        }

        public void setShipTel(String shipTel) {
            this.shipTel = shipTel;
        }

        public void setShipZip(String shipZip) {
            this.shipZip = shipZip;
        }

        public void setSiCreated(String siCreated) {
            this.siCreated = siCreated;
        }

        public void setSiMerRefNo(String siMerRefNo) {
            this.siMerRefNo = siMerRefNo;
        }

        public void setSiRefNo(String siRefNo) {
            this.siRefNo = siRefNo;
        }

        public void setSiStatus(String siStatus) {
            this.siStatus = siStatus;
        }

        public void setSiType(String siType) {
            this.siType = siType;
        }

        /**
         * Only the int status changes; orderStatus and merchantOrderStatus are left as they are.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubAccId(String subAccId) {
            this.subAccId = subAccId;
        }

        public void setTrackingId(String trackingId) {
            this.trackingId = trackingId;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        /**
         * Stored as given; this class never combines transactionFee, serviceTax or discountValue
         * with amount or grossAmount.
         */
        public void setTransactionFee(double transactionFee) {
            this.transactionFee = transactionFee;
        }

        public void setVaultCardSaved(String vaultCardSaved) {
            this.vaultCardSaved = vaultCardSaved;
        }

        public void setvOfferCode(String vOfferCode) {
            this.vOfferCode = vOfferCode;
        }

        public void setvOfferType(String vOfferType) {
            this.vOfferType = vOfferType;
        }

        /**
         * Writes every field of OrderStatus in one fixed sequence that the protected constructor
         * reads back. The flags argument is ignored, so the output is the same for every caller.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first written value is orderStatus, so it must also stay the first value read in
            // the constructor.
            dest.writeString(orderStatus);
            dest.writeString(orderMerParam1);
            dest.writeString(orderId);
            dest.writeString(currency);
            dest.writeString(amount);
            dest.writeString(accessCode);
            // The only int among the leading values. It must be read with readInt at the same
            // position, or every value after it is misread.
            dest.writeInt(status);
            dest.writeString(description);
            dest.writeString(regId);
            dest.writeString(trackingId);
            dest.writeString(grossAmount);
            dest.writeString(merchantOrderStatus);
            dest.writeString(paymentMode);
            dest.writeString(bankRefNo);
            dest.writeString(cardName);
            dest.writeString(billName);
            dest.writeString(billAddress);
            dest.writeString(billCity);
            dest.writeString(billState);
            dest.writeString(billZip);
            dest.writeString(billCountry);
            dest.writeString(billEmail);
            dest.writeString(billTel);
            dest.writeString(shipName);
            dest.writeString(shipAddress);
            dest.writeString(shipCity);
            dest.writeString(shipState);
            dest.writeString(shipZip);
            dest.writeString(shipCountry);
            dest.writeString(shipTel);
            dest.writeString(shipEmail);
            dest.writeString(merchantParam1);
            dest.writeString(merchantParam2);
            dest.writeString(merchantParam3);
            dest.writeString(merchantParam4);
            dest.writeString(merchantParam5);
            dest.writeString(bankResponseCode);
            dest.writeString(billingNotes);
            dest.writeString(remitterName);
            dest.writeString(remitterAccountNo);
            dest.writeString(remitterBankName);
            dest.writeString(binCountry);
            dest.writeString(siCreated);
            dest.writeString(siRefNo);
            dest.writeString(siType);
            dest.writeString(siMerRefNo);
            dest.writeString(siStatus);
            dest.writeString(vaultCardSaved);
            dest.writeString(vOfferType);
            dest.writeString(vOfferCode);
            // discountValue is written as a double between two strings, matching the readDouble in
            // the constructor.
            dest.writeDouble(discountValue);
            dest.writeString(subAccId);
            dest.writeString(eciValue);
            dest.writeString(isRetryTransaction);
            dest.writeString(transDate);
            dest.writeString(beneAccount);
            dest.writeString(neftClientCode);
            dest.writeString(neftIFSCCode);
            dest.writeString(neftBanks);
            dest.writeString(neftBranch);
            dest.writeString(invoiceMerRefNo);
            // These three primitive writes, an int followed by two doubles, must keep their types
            // and sequence, because the constructor reads them back as readInt, readDouble,
            // readDouble.
            dest.writeInt(customerCardId);
            dest.writeDouble(transactionFee);
            dest.writeDouble(serviceTax);
            // The last write. A new field appended after it must also be read last in the
            // constructor.
            dest.writeString(aannumber);
        }
    }
}
