/*
 * Builds one search item per local contact row, in the same order, and emits the finished list as
 * a single Observable value. Each row's numericalRank is also set in place.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

import io.reactivex.Observable
import io.reactivex.ObservableSource

object SearchContactMapper : (List<ContactData>) -> ObservableSource<out List<GabItem>> {
    override fun invoke(database: List<ContactData>): ObservableSource<out List<GabItem>> {
        val contactList = mutableListOf<GabItem>()
        database.forEach {
            // A missing or blank rank gets Int.MAX_VALUE, so "7" yields 7 while a blank rank
            // yields 2147483647.
            if (!it.rank.isNullOrBlank()) {
                it.numericalRank = it.rank.toLong()
            } else {
                it.numericalRank = Int.MAX_VALUE.toLong()
            }
            // The display name joins the first and last names with a space; a null name part
            // appears as the text "null".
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
