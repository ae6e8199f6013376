package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Maps each contact to a GabItem carrying only the joined name, email and group fields. Input
 * order is kept, and an empty list emits one empty list.
 */
internal object SearchContactForProMapper :
    (List<ContactData>) -> ObservableSource<out List<GabItem>> {

    override fun invoke(
        response: List<ContactData>
    ): ObservableSource<out List<GabItem>> {

        val result = mutableListOf<GabItem>()
        for (d in response) {
            result.add(
                GabItem(
                    "${d.firstname} ${d.lastname}",
                    null,
                    null,
                    null,
                    d.email,
                    null,
                    null,
                    d.isGroup,
                    d.groupAddressList
                )
            )
        }

        return Observable.just(result)
    }
}
