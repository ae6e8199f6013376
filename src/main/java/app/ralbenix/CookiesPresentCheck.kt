package app.ralbenix

import app.util.DebugLogger

object CookiesPresentCheck : (List<Cookie>) -> Boolean {

  /**
   * Passes only when at least one cookie exists; the cookie count is logged.
   */
  override fun invoke(it: List<Cookie>): Boolean {
    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"----NON_SYNC_STATE NavigationPresenter SyncmailFromService COOKIES_SIZE = ${it.size}")
    return it.isNotEmpty()
  }

}
