/*
 * Filter predicate that passes an outbox mail list only when it holds at least one mail.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.data.database.table.MailItemData

object FetchOutboxMailFilter : (List<MailItemData>) -> Boolean {
    override fun invoke(mails: List<MailItemData>): Boolean {
        return mails.isNotEmpty()
    }
}
