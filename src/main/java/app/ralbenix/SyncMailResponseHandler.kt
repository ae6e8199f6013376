/*
 * Passes a sync-mail response's next poll interval and current time to one of two listeners, after
 * logging and clearing the presenter's refresh flag.
 */
package app.ralbenix

import app.util.DebugLogger

import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse

class SyncMailResponseHandler(
    private val fromFcm: Boolean,
    private val presenter: NavigationPresenter,
    private val useSearchView: Boolean
) : (SyncMailResponse) -> Unit {

  override fun invoke(response: SyncMailResponse) {
    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),
      "----Blank_inbox_debug NavigationPresenter SyncmailFromService fromfcm " + fromFcm.toString()
          + " mView = " + getSearchView(presenter).toString() + "  syncstateListener = "
          + getFcmCallback(presenter).toString()
    )
    if (presenter.isRefreshListFlag) {
      presenter.isRefreshListFlag = false
    }

    // With useSearchView, the search view gets them plus either true (from FCM) or the response's
    // list-change flag; otherwise the FCM callback gets them with the whole response.
    if (useSearchView) {
      if (fromFcm) {
        // The non-null assertions run only when the listener exists, since a null receiver skips
        // the call and its arguments.
        getSearchView(presenter)?.a0(
            response.rmail!!.nextpollsecond!!, response.rmail.currtime!!, true
        )
      } else {
        getSearchView(presenter)?.M0(
            response.rmail!!.nextpollsecond!!, response.rmail.currtime!!, response.isMailListChange
        )
      }
    } else {
        getFcmCallback(presenter)?.d(
            response.rmail!!.nextpollsecond!!, response.rmail.currtime!!, response
        )
    }
  }
}
