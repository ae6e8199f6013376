/*
 * Maps an address book response to its contact records by returning rmail.contactData directly,
 * with no filtering or conversion.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.addressBook.AddressBookResponse

// Mapper APIData to dbData for most contacted contacts
object MostContactedContacts : (AddressBookResponse) -> Iterable<ContactData> {
    override fun invoke(response: AddressBookResponse): Iterable<ContactData> = response.rmail.contactData
}
