/*
 * Maps any throwable to an empty item list, discarding the error without logging or printing it.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object LocalContainsListFallback : (Throwable) -> List<GabItem> {
    override fun invoke(error: Throwable): List<GabItem> {
        return emptyList()
    }
}
