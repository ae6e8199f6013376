/*
 * Predicate that is true only when the address-book response's rmail status equals "success" after
 * lowercasing with Locale.ROOT, so case differences never matter.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse
import java.util.Locale

internal object MailItemRepositoryAllAddressBookQuery1 : Function1<AddressBookResponse, Boolean> {
    override fun invoke(addressBookResponse: AddressBookResponse): Boolean {
        return addressBookResponse.rmail.status.lowercase(Locale.ROOT) == "success"
    }
}
