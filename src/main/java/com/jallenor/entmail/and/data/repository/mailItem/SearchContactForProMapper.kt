/*
 * Turns locally stored contacts into address-book items and emits them as one list through an
 * observable.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object SearchContactForProMapper :
    (List<ContactData>) -> ObservableSource<out List<GabItem>> {

    override fun invoke(
        contacts: List<ContactData>
    ): ObservableSource<out List<GabItem>> {

        val result = mutableListOf<GabItem>()
        for (contact in contacts) {
            // Only name, email and group fields carry over and the other GabItem slots stay null;
            // the name joins first and last with a space, so "Ann" and "Lee" give "Ann Lee".
            result.add(
                GabItem(
                    "${contact.firstname} ${contact.lastname}",
                    null,
                    null,
                    null,
                    contact.email,
                    null,
                    null,
                    contact.isGroup,
                    contact.groupAddressList
                )
            )
        }

        // Emits exactly one list and then completes; an empty contact list still emits one empty
        // list.
        return Observable.just(result)
    }
}
