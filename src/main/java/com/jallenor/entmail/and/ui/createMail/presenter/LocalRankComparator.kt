package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object LocalRankComparator : (GabItem?, GabItem?) -> Int {
    override fun invoke(f: GabItem?, s: GabItem?): Int {
        // If either rank is null, the items compare as equal. Otherwise the lower rank comes
        // first: ranks 3 and 5 give -2.
        val order = if (f?.numericalRank != null && s?.numericalRank != null) {
            f.numericalRank!!.minus(s.numericalRank!!).toInt()
        } else {
            0
        }
        return order
    }
}
