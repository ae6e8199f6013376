/*
 * On a failed description load, clears the presenter's mMutexLock flag, as MailDescQueueUnlock
 * does on success, then prints the trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

class MailDescQueueError
constructor(private val presenter: InboxPresenter) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.mMutexLock = false
        error.printStackTrace()
    }

}
