package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse

/** Checks whether the server returned "success" in the most-contacted response status field. */
internal object MostContactedStatusCheck : (AddressBookResponse) -> Boolean {
    /**
     * Matches "success" in any case. rmail and status are read without null checks.
     */
    override fun invoke(response: AddressBookResponse): Boolean =
        response.rmail.status.lowercase() == "success"
}
