package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

/**
 * Any failure becomes an empty list, so the stream continues without items.
 */
object EmptyGabListOnErrorC : (Throwable) -> List<GabItem> {
    override fun invoke(error: Throwable): List<GabItem> {
        return emptyList()
    }
}
