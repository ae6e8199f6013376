/*
 * Models one global search hit. Gson fills fifteen nullable String fields from upper-case JSON
 * keys, and the Parcelable code lets an item be carried inside an Android Parcel. writeToParcel
 * writes the fields in declaration order, and the secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A Parcel carries no field names,
 * so that shared order is the only thing tying each value to its property.
 */
package com.jallenor.entmail.and.data.network.response.globalSearch.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalSearchResultItem(@SerializedName("FOLDERNAME") val fOLDERNAME: String? = null,
                                  @SerializedName("SENDER") val sENDER: String? = null,
                                  @SerializedName("SIZE") val sIZE: String? = null,
                                  @SerializedName("FROM") val fROM: String? = null,
                                  @SerializedName("URL") val uRL: String? = null,
                                  @SerializedName("DATE") val dATE: String? = null,
                                  @SerializedName("FLAGREADSTATUS") val fLAGREADSTATUS: String? = null,
                                  @SerializedName("MAILFLAG") val mailflag: String? = null,
                                  @SerializedName("DATEINFO") val dATEINFO: String? = null,
                                  @SerializedName("TIMESTAMP") val tIMESTAMP: String? = null,
                                  @SerializedName("SUBJECT") val sUBJECT: String? = null,
                                  @SerializedName("ISATTACHMENTS") val iSATTACHMENTS: String? = null,
                                  @SerializedName("UIDL") val uIDL: String? = null,
                                  @SerializedName("URLCOLOR") val uRLCOLOR: String? = null,
                                  @SerializedName("TYPE") val tYPE: String? = null) : Parcelable {

    /**
     * Rebuilds an item by reading strings in exactly the order writeToParcel wrote them, and a
     * null written there reads back as null; adding, removing or swapping a field on one side only
     * would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * This sequence is the wire format and must stay in step with the constructor above; the flags
     * argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fOLDERNAME)
        parcel.writeString(sENDER)
        parcel.writeString(sIZE)
        parcel.writeString(fROM)
        parcel.writeString(uRL)
        parcel.writeString(dATE)
        parcel.writeString(fLAGREADSTATUS)
        parcel.writeString(mailflag)
        parcel.writeString(dATEINFO)
        parcel.writeString(tIMESTAMP)
        parcel.writeString(sUBJECT)
        parcel.writeString(iSATTACHMENTS)
        parcel.writeString(uIDL)
        parcel.writeString(uRLCOLOR)
        parcel.writeString(tYPE)
    }

    /**
     * Zero means the parcel holds no file descriptors, which matches the fact that only strings
     * are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name when unparcelling, and it simply delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GlobalSearchResultItem> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchResultItem {
            return GlobalSearchResultItem(parcel)
        }

        /**
         * Backs typed-array unparcelling; every slot of the returned array starts out null.
         */
        override fun newArray(size: Int): Array<GlobalSearchResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
