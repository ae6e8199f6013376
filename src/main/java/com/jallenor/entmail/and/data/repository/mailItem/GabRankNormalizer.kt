package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

/** Normalizes a GAB entry's rank to a numeric value, defaulting missing ranks to Int.MAX_VALUE. */
internal object GabRankNormalizer : (GabItem) -> GabItem {
    override fun invoke(it: GabItem): GabItem {
        // Missing ranks get Int.MAX_VALUE, so they order after smaller numeric ranks. A
        // non-numeric rank throws NumberFormatException.
        if (it.rank.isNullOrEmpty()) {
            it.numericalRank = Integer.MAX_VALUE.toLong()
        } else {
            it.numericalRank = it.rank!!.toLong()
        }
        return it
    }
}
