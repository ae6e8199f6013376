/*
 * Hands only the first loaded description to the presenter's writeToFile. An empty list writes
 * nothing, and any further items are skipped.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.MailDescData

class MailDescQueueWrite
constructor(private val presenter: InboxPresenter) :
    (List<MailDescData>) -> Unit {

    override fun invoke(mailDescDataList: List<MailDescData>) {
        if (mailDescDataList.isNotEmpty()) presenter.writeToFile(mailDescDataList[0])
    }
}
