package com.jallenor.entmail.and.data.network.response.readMail

import app.mail.model.AttachmentsItemData
import app.mail.model.MailDesc
import x9.c_2

data class ReadMailResponse(
    @field:c_2("rmail")
    var rmail: MailDesc? = null
) {
    /**
     * Throws NullPointerException while rmail is null; each read follows the current rmail.
     */
    val mailAttachement: List<AttachmentsItemData?>
        get() = rmail!!.attachments
}
