/*
 * Maps an address-book response to the ContactData list held in its rmail part, returned as an
 * Iterable so each contact can be handled on its own.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse

internal object MailItemRepositoryAllAddressBookQueryFreemail3 : Function1<AddressBookResponse, Iterable<ContactData>> {
    override fun invoke(addressBookResponse: AddressBookResponse): Iterable<ContactData> {
        return addressBookResponse.rmail.contactData
    }
}
