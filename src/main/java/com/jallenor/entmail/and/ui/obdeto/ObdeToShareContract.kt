/*
 * Declares the callbacks of a sharing screen: the share list, additions, edits and deletions
 * reported by list position, a failure signal, a share link to copy, and GabItem address
 * suggestions.
 */
package com.jallenor.entmail.and.ui.obdeto

import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface ObdeToShareContract {

    interface Presenter : BasePresenter<View> {
    }

    interface View : BaseView<Presenter> {
        fun onShareList(list: MutableList<ShareResultData>)
        /**
         * Of the two onShareSuccess overloads, only this one names the list position affected.
         */
        fun onShareSuccess(position: Int, list: MutableList<ShareResultData>)
        fun onShareSuccess(list: MutableList<ShareResultData>)
        fun onShareFailed()
        fun onShareEditSuccess(position: Int)
        fun onDeleteSuccess(mail: String, position: Int)
        fun onCopyShareLink(shareResult: ShareResultData)
        fun onSuggestionList(list: List<GabItem>)
    }
}
