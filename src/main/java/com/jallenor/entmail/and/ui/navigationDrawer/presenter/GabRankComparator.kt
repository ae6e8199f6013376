package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object GabRankComparator : (GabItem?, GabItem?) -> Int {
    override fun invoke(x: GabItem?, y: GabItem?): Int {
        val xRank = x?.numericalRank
        val yRank = y?.numericalRank
        // Ascending by numericalRank: ranks 3 and 7 give -4, x first. A null item or rank ties.
        return if (xRank != null && yRank != null) return (xRank - yRank).toInt() else 0
    }
}
