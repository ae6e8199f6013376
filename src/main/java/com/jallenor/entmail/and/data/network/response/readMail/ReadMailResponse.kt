/*
 * Wraps a read-mail reply, and Gson fills rmail from the "rmail" key.
 */
package com.jallenor.entmail.and.data.network.response.readMail

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.google.gson.annotations.SerializedName

data class ReadMailResponse(
    @field:SerializedName("rmail")
    var rmail: MailDescData? = null
) {
    /**
     * Both !! throw NullPointerException if rmail or its attachments is null.
     */
    val mailAttachement: List<AttachmentsItemData?>
        get() = rmail!!.attachments!!
}
