/*
 * Success handler that logs the mail's uidl and the current view to the debug file, then hands the
 * fetched attachment list to the view.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.utils.Logger

class FetchAttachmentsSuccess(
    private val uidl: String,
    val presenter: ReadMailPresenter
) :
    (List<AttachmentsItemData>) -> Unit {
    override fun invoke(list: List<AttachmentsItemData>) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Readmail --> fetchAttachments list--> " + uidl + " " + presenter.mView
        )
        // The presenter must have a view at this point; a null view throws here.
        presenter.mView!!.setAttachment(list)
    }
}
