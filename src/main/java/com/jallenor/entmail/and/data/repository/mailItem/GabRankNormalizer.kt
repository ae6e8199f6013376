package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

/** Normalizes a GAB entry's rank to a numeric value, defaulting missing ranks to Int.MAX_VALUE. */
internal object GabRankNormalizer : (GabItem) -> GabItem {
    override fun invoke(item: GabItem): GabItem {
        // Missing ranks get Int.MAX_VALUE, so they order after smaller numeric ranks. A
        // non-numeric rank throws NumberFormatException.
        if (item.rank.isNullOrEmpty()) {
            item.numericalRank = Integer.MAX_VALUE.toLong()
        } else {
            item.numericalRank = item.rank!!.toLong()
        }
        return item
    }
}
