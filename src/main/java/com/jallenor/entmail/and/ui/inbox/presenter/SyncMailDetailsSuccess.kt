/*
 * Receives the synced RalbeNixDetailData list and discards it without acting on it.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData

object SyncMailDetailsSuccess : (List<RalbeNixDetailData>) -> Unit {

    override fun invoke(ralbeNixList: List<RalbeNixDetailData>) {}
}
