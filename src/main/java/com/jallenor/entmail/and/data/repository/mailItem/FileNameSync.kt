package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.readMail.ReadMailResponse

/** Syncs a local item's file name with the mail description when the server renamed it. */
internal class FileNameSync(
    private val fileName: String,
    private val repository: MailItemRepository
) : (ReadMailResponse) -> Unit {
    override fun invoke(response: ReadMailResponse) {
        // Nothing changes when the server sends no new name or the same name. Otherwise the stored
        // name is replaced.
        if (!TextUtils.isEmpty(response.rmail!!.newfilename)) {
            if (fileName != response.rmail!!.newfilename) {
                repository.replaceFileNameInMailItem(fileName, response.rmail!!.newfilename!!)
            }
        }
    }
}
