/*
 * Ends a description load by clearing the presenter's mMutexLock flag; the loaded list itself is
 * ignored.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.MailDescData

class MailDescQueueUnlock
constructor(private val presenter: InboxPresenter) :
    (List<MailDescData>) -> Unit {

    override fun invoke(mailDescDataList: List<MailDescData>) {
        presenter.mMutexLock = false
    }

}
