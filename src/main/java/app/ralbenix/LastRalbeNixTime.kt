/*
 * Picks the timestamp for a server mail sync from the first stored detail record, then starts the
 * sync with it, logging each step. The first record's syncTs wins; if it is empty, that record's
 * ralbeNixLastTime is used instead.
 */
package app.ralbenix

import android.text.TextUtils

import app.mail.model.RalbeNixDetailData
import app.util.AppSettings
import app.util.DebugLogger

import io.reactivex.y_2

class LastRalbeNixTime(
    private val fixedSyncTime: Long,
    private val presenter: NavigationPresenter
) : (MutableList<RalbeNixDetailData>) -> y_2<MutableList<MailItem>> {

  override fun invoke(it: MutableList<RalbeNixDetailData>): y_2<MutableList<MailItem>> {
    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"----NON_SYNC_STATE NavigationPresenter SyncmailFromService getLastMailItem size ${it.size} ${it}")
    // Stays empty when the list is empty and fixedSyncTime is 0, and is then passed on unchanged.
    var syncTime: String? = ""
    if (it.isEmpty()) {
      DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),
        "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getLastMailItem size is EMPTY")
    } else {
      DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),
        "----NON_SYNC_STATE NavigationPresenter SyncmailFromService getLastMailItem it[0] ${it[0]} syncts ${it[0].syncTs} mailSYNCTIME ${it[0].ralbeNixLastTime} ")
      // Fall back to the mail's last sync time when no sync timestamp is stored
      syncTime = if (TextUtils.isEmpty(it[0].syncTs)) it[0].ralbeNixLastTime!! else it[0].syncTs
    }
    // A non-zero fixedSyncTime overrides the records, so 42 gives syncTime "42".
    if (fixedSyncTime != 0L)
      syncTime = fixedSyncTime.toString()
    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"----NON_SYNC_STATE NavigationPresenter SyncmailFromService syncTime $syncTime")
    // The display name is asserted non-null, so it must already be set.
    return presenter.mailItemRepository.syncMailFromServer2(
      AppSettings.getDisplayName()!!, syncTime!!, 0).h0()
  }

}
