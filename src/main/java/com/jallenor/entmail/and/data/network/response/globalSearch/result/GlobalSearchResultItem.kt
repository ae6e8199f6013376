package com.jallenor.entmail.and.data.network.response.globalSearch.result

import android.os.Parcel
import android.os.Parcelable
import x9.c_2

data class GlobalSearchResultItem(@c_2("FOLDERNAME") val fOLDERNAME: String? = null,
                                  @c_2("SENDER") val sENDER: String? = null,
                                  @c_2("SIZE") val sIZE: String? = null,
                                  @c_2("FROM") val fROM: String? = null,
                                  @c_2("URL") val uRL: String? = null,
                                  @c_2("DATE") val dATE: String? = null,
                                  @c_2("FLAGREADSTATUS") val fLAGREADSTATUS: String? = null,
                                  @c_2("MAILFLAG") val mailflag: String? = null,
                                  @c_2("DATEINFO") val dATEINFO: String? = null,
                                  @c_2("TIMESTAMP") val tIMESTAMP: String? = null,
                                  @c_2("SUBJECT") val sUBJECT: String? = null,
                                  @c_2("ISATTACHMENTS") val iSATTACHMENTS: String? = null,
                                  @c_2("UIDL") val uIDL: String? = null,
                                  @c_2("URLCOLOR") val uRLCOLOR: String? = null,
                                  @c_2("TYPE") val tYPE: String? = null) : Parcelable {

    /**
     * Reads must follow exactly the order of writeToParcel; swapping two reads silently puts each
     * value in the wrong field. readString can return null, which matches the nullable fields.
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
     * The write order defines the parcel layout; any added, removed or reordered field must change
     * the reading constructor the same way.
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
     * Zero means the parcel carries no file descriptors, which holds because only strings are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcels, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<GlobalSearchResultItem> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchResultItem {
            return GlobalSearchResultItem(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSearchResultItem?> {
            // Slots start null and are filled later as items are read.
            return arrayOfNulls(size)
        }
    }
}
