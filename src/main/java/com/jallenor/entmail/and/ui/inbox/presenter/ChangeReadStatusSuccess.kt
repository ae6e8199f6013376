/*
 * After the server confirms a read-status change, sends a local in-app broadcast carrying the
 * position, folder and status. It then tells the presenter's view, if one is attached, to update
 * that row.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse

class ChangeReadStatusSuccess
constructor(
    private val position: Int,
    private val folder: String,
    private val readStatus: Int,
    private val presenter: InboxPresenter
) :
    (MarkReadStatusResponse) -> Unit {

    override fun invoke(markReadStatusResponse: MarkReadStatusResponse) {
        val intent = Intent()
        intent.action = "BROADCAST_MARK_READ_MAIL"
        intent.putExtra("position", position)
        intent.putExtra("folder", folder)
        // The status goes out as a string in both places: 1 becomes "1", both in the broadcast
        // extra and in the view call.
        intent.putExtra("readStatus", readStatus.toString())
        LocalBroadcastManager.getInstance(presenter.mContext).sendBroadcast(intent)
        presenter.mView?.onReadStatusChange(readStatus.toString(), position)
    }
}
