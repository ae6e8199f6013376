/*
 * Accepts the sync response and ignores it, so no state or view changes.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse

object SyncMailSuccess : (SyncMailResponse) -> Unit {
    override fun invoke(syncMailResponse: SyncMailResponse) {}
}
