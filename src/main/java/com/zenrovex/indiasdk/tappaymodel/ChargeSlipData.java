/*
 * Carries the fields of one transaction's charge slip as Parcelable strings. The only constructor
 * reads a Parcel, so instances come from CREATOR, and setters may adjust them afterwards. Getters
 * hide nulls: each returns an empty string for a null field, except getOrderAmt, which returns
 * "0.0". writeToParcel sends the raw fields, so a null survives a round trip and is replaced only
 * when read through a getter.
 */
package com.zenrovex.indiasdk.tappaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeSlipData implements Parcelable {
    /**
     * All seventeen fields are package-private, so classes in this package can read or assign them
     * directly and bypass the null handling in the getters and setters.
     */
    String merchantName,merchantAddress,orderTransStatusDatetime,mid,tid,batchNumber,authCode,rrn,
            invoiceNumber,orderCardName,orderCardNumber,ARQC,orderAmt,tvr,transactionId,trackingId,
    txnStatus;

    /**
     * Protected, so outside code cannot create an empty slip. Fields are read in the exact order
     * of writeToParcel, from merchantName through txnStatus.
     */
    protected ChargeSlipData(Parcel in) {
        merchantName = in.readString();
        merchantAddress = in.readString();
        orderTransStatusDatetime = in.readString();
        mid = in.readString();
        tid = in.readString();
        batchNumber = in.readString();
        authCode = in.readString();
        rrn = in.readString();
        invoiceNumber = in.readString();
        orderCardName = in.readString();
        orderCardNumber = in.readString();
        ARQC = in.readString();
        orderAmt = in.readString();
        tvr = in.readString();
        transactionId = in.readString();
        trackingId = in.readString();
        txnStatus = in.readString();
    }

    /**
     * Because the constructor is protected, code outside this package and its subclasses can get
     * an instance only through this field.
     */
    public static final Creator<ChargeSlipData> CREATOR = new Creator<ChargeSlipData>() {
        @Override
        public ChargeSlipData createFromParcel(Parcel in) {
            return new ChargeSlipData(in);
        }

        @Override
        public ChargeSlipData[] newArray(int size) {
            return new ChargeSlipData[size];
        }
    };

    public String getARQC() {
        return ARQC==null?"":ARQC;
    }

    public String getAuthCode() {
        return authCode==null?"":authCode;
    }

    public String getBatchNumber() {
        return batchNumber==null?"":batchNumber;
    }

    public String getInvoiceNumber() {
        return invoiceNumber==null?"":invoiceNumber;
    }

    public String getMerchantAddress() {
        return merchantAddress==null?"":merchantAddress;
    }

    public String getMerchantName() {
        return merchantName==null?"":merchantName;
    }

    public String getMid() {
        return mid==null?"":mid;
    }

    /**
     * This is the only getter with a non-empty fallback: a null amount reads as "0.0", which still
     * parses as the number zero.
     */
    public String getOrderAmt() {
        return orderAmt==null?"0.0":orderAmt;
    }

    public String getOrderCardName() {
        return orderCardName==null?"":orderCardName;
    }

    public String getOrderCardNumber() {
        return orderCardNumber==null?"":orderCardNumber;
    }

    public String getOrderTransStatusDatetime() {
        return orderTransStatusDatetime==null?"":orderTransStatusDatetime;
    }

    public String getRrn() {
        return rrn==null?"":rrn;
    }

    public String getTid() {
        return tid==null?"":tid;
    }

    public String getTrackingId() {
        return trackingId==null?"":trackingId;
    }

    public String getTransactionId() {
        return transactionId==null?"":transactionId;
    }

    public String getTvr() {
        return tvr==null?"":tvr;
    }

    public String getTxnStatus() {
        return txnStatus==null?"":txnStatus;
    }

    /**
     * Setters store "" in place of null, with exceptions: setOrderAmt stores "0.0", and
     * setMerchantAddress, setMerchantName and setOrderTransStatusDatetime store their argument as
     * given. Their getters still turn a null into "".
     */
    public void setARQC(String ARQC) {
        this.ARQC = ARQC==null?"":ARQC;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode==null?"":authCode;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber==null?"":batchNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber==null?"":invoiceNumber;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMid(String mid) {
        this.mid = mid==null?"":mid;
    }

    /**
     * For example, setOrderAmt(null) followed by getOrderAmt() yields "0.0", and writeToParcel
     * then writes "0.0" rather than null.
     */
    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt==null?"0.0":orderAmt;
    }

    public void setOrderCardName(String orderCardName) {
        this.orderCardName = orderCardName==null?"":orderCardName;
    }

    public void setOrderCardNumber(String orderCardNumber) {
        this.orderCardNumber = orderCardNumber==null?"":orderCardNumber;
    }

    public void setOrderTransStatusDatetime(String orderTransStatusDatetime) {
        this.orderTransStatusDatetime = orderTransStatusDatetime;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn==null?"":rrn;
    }

    public void setTid(String tid) {
        this.tid = tid==null?"":tid;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId==null?"":trackingId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId==null?"":transactionId;
    }

    public void setTvr(String tvr) {
        this.tvr = tvr==null?"":tvr;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus==null?"":txnStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getter values, in the order the Parcel constructor reads
     * them; a field added here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(merchantName);
        parcel.writeString(merchantAddress);
        parcel.writeString(orderTransStatusDatetime);
        parcel.writeString(mid);
        parcel.writeString(tid);
        parcel.writeString(batchNumber);
        parcel.writeString(authCode);
        parcel.writeString(rrn);
        parcel.writeString(invoiceNumber);
        parcel.writeString(orderCardName);
        parcel.writeString(orderCardNumber);
        parcel.writeString(ARQC);
        parcel.writeString(orderAmt);
        parcel.writeString(tvr);
        parcel.writeString(transactionId);
        parcel.writeString(trackingId);
        parcel.writeString(txnStatus);
    }
}
