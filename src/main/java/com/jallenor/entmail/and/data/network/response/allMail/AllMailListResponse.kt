package com.jallenor.entmail.and.data.network.response.allMail

import com.google.gson.annotations.SerializedName
import app.mail.model.MailItemData
import app.mail.model.RalbeNixDetailData
import app.mail.model.ShowButtonData

data class AllMailListResponse(
    @SerializedName("rmail")
    val rmail: RalbeNixDetailData? = null
){
    /**
     * Both getters throw NullPointerException when the response lacked "rmail"; check rmail before
     * reading them.
     */
    val mailItem: List<MailItemData>
        get() {
            return rmail!!.mailData
        }

    val showButton: ShowButtonData
        get() {
            return rmail!!.showButton
        }


}
