/*
 * Compares items by ascending numericalRank. If either item or rank is null, the pair counts as
 * equal.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object LocalRankComparator : (GabItem?, GabItem?) -> Int {
    override fun invoke(first: GabItem?, second: GabItem?): Int {
        return if (first?.numericalRank != null && second?.numericalRank != null) {
            // Ranks 1 and 4 give -3, so rank 1 sorts first.
            first.numericalRank!!.minus(second.numericalRank!!).toInt()
        } else {
            0
        }
    }
}
