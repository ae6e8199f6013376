/*
 * Runs on a completed mail sync. It logs the presenter's view and listener, clears the
 * refresh-list flag if set, then sends the next poll interval and current time either to the
 * drawer view or to the sync-state listener.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.utils.Logger

class SyncMailCompletionCallback(
    private val fromFcm: Boolean,
    private val presenter: NavigationPresenter,
    private val fromNavDrawer : Boolean
) : (SyncMailResponse) -> Unit {
    override fun invoke(response: SyncMailResponse) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,
            "----Blank_inbox_debug NavigationPresenter SyncmailFromService fromfcm " + fromFcm + " mView = " + presenter.mView + "  syncstateListener = " + presenter.mSyncStateListener)
        if (presenter.getRefreshListFlag()) {
            presenter.setRefreshListFlag(false)
        }

        if ((fromNavDrawer)) {
            // Drawer syncs triggered by FCM always report a mail-list change as true; other drawer
            // syncs pass the response's own flag.
            if (fromFcm) {
                presenter.mView?.onSyncCompletedFromFcm(response.rmail!!.nextpollsecond!!, response.rmail!!.currtime!!, true)
            } else {
                presenter.mView?.onSyncCompleted(response.rmail!!.nextpollsecond!!, response.rmail!!.currtime!!,
                    response.isMailListChange)
            }
        } else {
            // Non-drawer callers get the whole response instead of only the list-change flag.
            presenter.mSyncStateListener?.onSyncCompleted(response.rmail!!.nextpollsecond!!, response.rmail!!.currtime!!, response)
        }


    }
}
