/*
 * Carries one calendar event attachment's id, name and size as read by Gson, and lets Android pass
 * it between components as a Parcelable. The constructor that takes a Parcel and writeToParcel
 * must handle the three strings in the same order.
 */
package com.jallenor.entmail.and.data.network.response.calendar.event

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CalendarEventAttachmentItem(
    @SerializedName("EventAttachmentId")
    val eventAttachmentId: String?,
    @SerializedName("EventAttachmentName")
    val eventAttachmentName: String?,
    @SerializedName("EventAttachmentSize")
    val eventAttachmentSize: String?
) : Parcelable {
    /**
     * Reads id, then name, then size, matching writeToParcel; a null string read back fits the
     * nullable fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventAttachmentId)
        parcel.writeString(eventAttachmentName)
        parcel.writeString(eventAttachmentSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild items and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CalendarEventAttachmentItem> {
        override fun createFromParcel(parcel: Parcel): CalendarEventAttachmentItem {
            return CalendarEventAttachmentItem(parcel)
        }

        override fun newArray(size: Int): Array<CalendarEventAttachmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
