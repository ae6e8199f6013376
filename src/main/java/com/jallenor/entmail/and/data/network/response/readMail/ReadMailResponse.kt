package com.jallenor.entmail.and.data.network.response.readMail

import app.mail.model.AttachmentsItemData
import app.mail.model.MailDesc
import com.google.gson.annotations.SerializedName

data class ReadMailResponse(
    @field:SerializedName("rmail")
    var rmail: MailDesc? = null
) {
    /**
     * Throws NullPointerException while rmail is null; each read follows the current rmail.
     */
    val mailAttachement: List<AttachmentsItemData?>
        get() = rmail!!.attachments
}
