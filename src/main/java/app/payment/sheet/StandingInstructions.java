/*
 * Carries an order's standing-instruction values as strings and moves them through a Parcel. The
 * Parcel constructor reads the fourteen fields in exactly the order writeToParcel writes them. A
 * field added to only one of them, or placed at a different position, shifts every later field.
 * Within this class, values other than the three with setters enter only through the Parcel
 * constructor.
 */
package app.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Standing-instruction (recurring payment) details of an order. The Parcel constructor and
 * writeToParcel list the fields in the same order.
 */
public class StandingInstructions implements Parcelable {
    /**
     * All fourteen fields are strings, including amounts and dates, so no parsing happens here and
     * any of them may be null.
     */
    private String siType, referenceNumber, isSiSetupAmt, amount, startDate, endDate, frequency,
            frequencyType, billCycle, period, currencyCode, customerRef, maxAmount, minAmount;

    public StandingInstructions() {
    }

    /**
     * The order must match writeToParcel, because readString returns values by position, not by
     * name.
     */
    protected StandingInstructions(Parcel in) {
        siType = in.readString();
        referenceNumber = in.readString();
        isSiSetupAmt = in.readString();
        amount = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        frequency = in.readString();
        frequencyType = in.readString();
        billCycle = in.readString();
        period = in.readString();
        currencyCode = in.readString();
        customerRef = in.readString();
        maxAmount = in.readString();
        minAmount = in.readString();
    }

    /**
     * Parcel and Intent extras use this to rebuild instances; newArray only allocates, leaving
     * every element null.
     */
    public static final Creator<StandingInstructions> CREATOR = new Creator<StandingInstructions>() {
        @Override
        public StandingInstructions createFromParcel(Parcel in) {
            return new StandingInstructions(in);
        }

        @Override
        public StandingInstructions[] newArray(int size) {
            return new StandingInstructions[size];
        }
    };

    public String getSiType() {
        return siType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getIsSiSetupAmt() {
        return isSiSetupAmt;
    }

    public String getAmount() {
        return amount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * The frequency unit (DAYS, MONTH, YEAR, ...); also read as the frequency type.
     */
    public String getFrequencyUnit() {
        // Returns the same field as getFrequencyType, so the two always agree.
        return frequencyType;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public String getPeriod() {
        return period;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * customerRef, maxAmount and minAmount have setters but no getters here; they are written to
     * the Parcel like the other fields.
     */
    public void setCustomerRef(String customerRef) {
        this.customerRef = customerRef;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        parcel.writeString(siType);
        parcel.writeString(referenceNumber);
        parcel.writeString(isSiSetupAmt);
        parcel.writeString(amount);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(frequency);
        parcel.writeString(frequencyType);
        parcel.writeString(billCycle);
        parcel.writeString(period);
        parcel.writeString(currencyCode);
        parcel.writeString(customerRef);
        parcel.writeString(maxAmount);
        parcel.writeString(minAmount);
    }
}
