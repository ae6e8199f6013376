/*
 * Converts local contact rows into address-book search items and emits the whole list once as an
 * Observable. As a side effect, it writes each contact's numeric rank back onto that contact row.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

import io.reactivex.Observable
import io.reactivex.ObservableSource

object SearchContactContainsMapper : (List<ContactData>) -> ObservableSource<out List<GabItem>> {
    override fun invoke(database: List<ContactData>): ObservableSource<out List<GabItem>> {
        val contactList = mutableListOf<GabItem>()
        database.forEach {
            // A null or blank rank becomes Int.MAX_VALUE: rank "3" gives 3, while "" gives
            // 2147483647. A non-numeric rank makes toLong throw.
            if (!it.rank.isNullOrBlank()) {
                it.numericalRank = it.rank.toLong()
            } else {
                it.numericalRank = Int.MAX_VALUE.toLong()
            }
            contactList.add(
                GabItem(
                    "${it.firstname} ${it.lastname}",
                    null,
                    null,
                    null,
                    it.email,
                    null,
                    it.rank,
                    it.isGroup,
                    it.groupAddressList,
                    it.numericalRank
                )
            )
        }
        return Observable.just(contactList)
    }
}
