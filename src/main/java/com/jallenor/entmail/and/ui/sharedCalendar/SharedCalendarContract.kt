/*
 * Declares the shared calendar contract: presenter calls cover listing shared events, granting,
 * revoking and updating access, and fetching calendars shared with or by an identity. Each access
 * call has a view callback carrying an operation string and a success flag, while the event list
 * and mail address suggestions get their own callbacks.
 */
package com.jallenor.entmail.and.ui.sharedCalendar

import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface SharedCalendarContract {
    interface View : BaseView<Presenter> {
        fun onGetAllSharedEvent(sharedItems: List<SharedCalendarData>, noMoreData: Boolean)
        fun onAddUserAccess(operation: String, isSuccess: Boolean)
        fun onRevokeAccess(operation: String, isSuccess: Boolean)
        fun onUpdateAccess(operation: String, isSuccess: Boolean)
        fun onGetSharedWithMe(operation: String, sharedItems: List<SharedCalendarData>, isSuccess: Boolean)
        fun onGetSharedByMe(operation: String, sharedItems: List<SharedCalendarData>, isSuccess: Boolean)
        fun onMailSuggestionList(suggestionList: List<GabItem>)
    }

    interface Presenter: BasePresenter<View> {
        fun getAllSharedEvent()
        /**
         * emails is a single String, so any group of addresses must be packed into it by the
         * caller.
         */
        fun addUserAccess(emails: String, permission: String)
        fun revokeAccess(emails: String)
        fun updateAccess(emails: String, permission: String)
        fun getSharedWithMe(identity: String)
        fun getSharedByMe(identity: String)
    }
}
