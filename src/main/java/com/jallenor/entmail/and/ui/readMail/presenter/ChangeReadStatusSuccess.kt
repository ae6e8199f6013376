/*
 * Success handler for read status responses; it takes the response and does nothing with it.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse

object ChangeReadStatusSuccess : (MarkReadStatusResponse) -> Unit {
    override fun invoke(response: MarkReadStatusResponse) {
    }
}
