/*
 * When sync fails, reports onSyncMail(false) and calls setSwipeRefreshLayoutDisable on the view,
 * then prints the trace. With no view attached, only the trace is printed.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

class SyncMailResponseError
constructor(private val presenter: InboxPresenter) :
    (Throwable) -> Unit {

    override fun invoke(mError: Throwable) {
        presenter.mView?.onSyncMail(false)
        presenter.mView?.setSwipeRefreshLayoutDisable()
        mError.printStackTrace()
    }
}
