/*
 * Defines the contract between a navigation drawer presenter and its view, plus a listener for a
 * sync service. The Presenter exposes a single request, fetchMailList, while View and
 * SyncServiceStateListener hold only callbacks whose arguments carry results such as success
 * flags, server messages, lists and network responses. Implementers must supply every declared
 * method, including each overload.
 */
package com.jallenor.entmail.and.ui.navigationDrawer

import android.database.Cursor

import com.google.firebase.messaging.RemoteMessage
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.NotificationData
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

/**
 * Navigation drawer contract
 */
interface NavigationDrawerContract {
    /**
     * Presenter and View refer to each other through the BasePresenter and BaseView type
     * parameters, so each implementation is typed against its counterpart.
     */
    interface Presenter : BasePresenter<View>{
        fun fetchMailList(key: String)
    }

    interface View : BaseView<Presenter>{

        fun setFolderList(list: List<FolderItemData>)

        fun onLogoutSuccess()

        fun onLogoutFail()

        fun onAddFolderFail(err: String)

        fun onAddFolderSuccess()

        /**
         * Mail actions report back through a success flag, and recall also passes a message
         * string.
         */
        fun onMailRecall(success: Boolean, msg: String)
        fun onMailMarkedSpam(success: Boolean)

        fun onMailMarkedSafe(success: Boolean)

        fun onMailDelete(position: Int)
        fun onMarkUnread(position: Int)

        /**
         * Poll interval and current time arrive as strings; the FCM variant takes a sync success
         * flag where this one takes whether the mail list changed.
         */
        fun onSyncCompleted(nextPollSecond: String, currentTime: String, isMailListChange: Boolean)
        fun onSyncCompletedFromFcm(nextPollSecond: String, currentTime: String, syncSuccess: Boolean)
        fun onGlobalSearchError(serverMsg: String)

        fun setGlobalSearchSuggestionList(list: List<String>)
        fun setGlobalSearchSuggestionList(cursor: Cursor)

        /**
         * smbId and smbGrantor default to null so callers may omit them; in Kotlin an overriding
         * implementation inherits these defaults and cannot redeclare them.
         */
        fun openGlobalSearchResultFragment(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int, searchRange: String, mailFilets: String?, lastIsEnd: String, serverMsg: String, smbId: String?=null, smbGrantor:String?=null)

        fun setGlobalSearchMoreList(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int, searchRange: String, mailFilets: String?,
                                    searchAgain: String, showMore :String, lastIsEnd: String, serverMsg: String,
                                    smbId: String?=null, smbGrantor: String?=null)

        fun onFcmTokenSuccess()

        fun onFcmTokenFailed()

        fun onMailSweepDelete(success: Boolean, msg: String)

        fun onMailDelete()

        fun onMailPurge(status: Boolean)

        fun onGetLastRalbeNixDetail()

        fun setOutboxFolder()

        fun onSyncFailed()

        fun onSMBListFromServer(response: SMBListResponse)

    }
    interface SyncServiceStateListener{
        fun onOnLogout()
        fun onFetchUserList(list: List<LoginDetailData>, msg: RemoteMessage?)
        /**
         * Overloaded: this form pairs a list of Long results with the mail items, the other takes
         * a single Long.
         */
        fun onInsertNotificationResult(result: List<Long>, mailList: List<MailItemData>)
        fun onInsertNotificationResult(result: Long)
        fun onCalendarEventFromDatabase(list: List<EventNotificationItemData>)
        fun onCalendarEventSync(response: EventNotificationResponse)
        /**
         * Unlike View.onSyncCompleted, this receives the whole SyncMailResponse rather than a
         * boolean.
         */
        fun onSyncCompleted(nextPollSecond: String, currentTime: String, response: SyncMailResponse)
        fun onNotificationList(list: List<NotificationData>)
        fun onSyncError()
        fun onLatestMailItemFetch(list: List<MailItemData>)
    }
}
