package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GlobalAddressBookResponse

/** Extracts the list of global address book entries from the response. */
internal object GabItemsExtractor : (GlobalAddressBookResponse) -> Iterable<GabItem> {
    /**
     * Returns the gab list as it is. A missing rmail block throws.
     */
    override fun invoke(response: GlobalAddressBookResponse): Iterable<GabItem> = response.rmail!!.gab!!
}
