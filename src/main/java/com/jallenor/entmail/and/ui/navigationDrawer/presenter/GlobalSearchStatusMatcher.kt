package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse

import java.util.Locale

object GlobalSearchStatusMatcher : (GlobalSearchGetKeywordResponse) -> Boolean {
    override fun invoke(response: GlobalSearchGetKeywordResponse): Boolean {
        // A null `rmail` throws a NullPointerException here; a null `status` gives false.
        return response.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
