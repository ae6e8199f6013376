/*
 * Gson model for a mail-list response wrapping an optional "rmail" object, with getters that
 * unwrap its mail items and button data.
 */
package com.jallenor.entmail.and.data.network.response.allMail

import com.google.gson.annotations.SerializedName
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.ShowButtonData

data class AllMailListResponse(
    @SerializedName("rmail")
    val rmail: RalbeNixDetailData? = null
){
    /**
     * Throws NullPointerException when rmail or its mailData is null.
     */
    val mailItem: List<MailItemData>
        get() {
            return rmail!!.mailData!!
        }

    /**
     * Throws likewise when rmail or showButton is null.
     */
    val showButton: ShowButtonData
        get() {
            return rmail!!.showButton!!
        }


}
