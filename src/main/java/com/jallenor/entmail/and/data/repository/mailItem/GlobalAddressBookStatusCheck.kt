package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse

/** Checks whether the server returned "success" in the global address book response. */
internal object GlobalAddressBookStatusCheck : (GlobalAddressBookResponse) -> Boolean {
    /**
     * Matches "success" in any case, so "SUCCESS" passes. A null rmail or status throws.
     */
    override fun invoke(response: GlobalAddressBookResponse): Boolean =
        response.rmail!!.status!!.lowercase() == "success"
}
