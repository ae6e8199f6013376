/*
 * Accepts the fetched mail descriptions and does nothing with them.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.MailDescData

internal object FetchMailSuccess : (List<MailDescData>) -> Unit {
    override fun invoke(mailDescDataList: List<MailDescData>) {}
}
