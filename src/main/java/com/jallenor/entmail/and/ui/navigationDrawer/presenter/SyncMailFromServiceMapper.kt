/*
 * Chooses the time from which to sync mail and then starts the sync request. From the first stored
 * detail row, it prefers syncts and falls back to mailsynclasttime; with no rows it uses an empty
 * string. A non-zero constructor timestamp replaces either choice. The chosen time goes with the
 * configured email to the presenter's repository, and the resulting stream is reduced to a single
 * item.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.SingleSource

internal class SyncMailFromServiceMapper(
    private val timeStamp: Long,
    private val presenter: NavigationPresenter,
) : (List<RalbeNixDetailData>) -> SingleSource<out SyncMailResponse> {
    override fun invoke(ralbeNixDetails: List<RalbeNixDetailData>): SingleSource<out SyncMailResponse> {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "----NON_SYNC_STATE " + "NavigationPresenter SyncmailFromService " + "getLastMailItem" + " size ${ralbeNixDetails.size} $ralbeNixDetails"
        )

        // Only element 0 is read. When rows exist but syncts is null or empty, mailsynclasttime
        // must be non-null or the assertion throws.
        var syncTime: String? = if (ralbeNixDetails.isEmpty()) {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "----NON_SYNC_STATE " + "NavigationPresenter SyncmailFromService " + "getLastMailItem" + " size " + "is EMPTY"
            )
            ""
        } else {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "----NON_SYNC_STATE " + "NavigationPresenter SyncmailFromService " + "getLastMailItem" + " it[0] ${ralbeNixDetails[0]} syncts ${ralbeNixDetails[0].syncts} mailSYNCTIME ${ralbeNixDetails[0].mailsynclasttime} "
            )
            if (TextUtils.isEmpty(ralbeNixDetails[0].syncts)) {
                ralbeNixDetails[0].mailsynclasttime!!
            } else {
                ralbeNixDetails[0].syncts
            }
        }
        // A non-zero timestamp overrides the stored sync time
        if (timeStamp != 0L) {
            syncTime = timeStamp.toString()
        }

        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "----NON_SYNC_STATE " + "NavigationPresenter SyncmailFromService " + "syncTime " + syncTime
        )

        // SystemParamsConfig.email must be non-null here. singleOrError fails if the sync stream
        // completes empty or emits more than one item. For example, timeStamp 12345 sends "12345"
        // no matter what the stored rows hold.
        return presenter.mMailItemRepository.syncMailFromServer(
            SystemParamsConfig.email!!, syncTime!!, 0
        ).singleOrError()
    }
}
