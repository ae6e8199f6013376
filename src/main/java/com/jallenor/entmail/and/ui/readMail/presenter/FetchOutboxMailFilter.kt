package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.data.database.table.MailItemData

/**
 * Passes only non-empty lists, so empty query results never reach downstream.
 */
object FetchOutboxMailFilter : (List<MailItemData>) -> Boolean {
    override fun invoke(it: List<MailItemData>): Boolean {
        return it.isNotEmpty()
    }
}
