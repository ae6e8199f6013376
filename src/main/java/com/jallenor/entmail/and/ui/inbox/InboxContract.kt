/*
 * Declares the inbox screen's view and presenter contract. The presenter has one entry point,
 * fetchInboxList, which takes folder, paging, source and filter arguments. The view has callbacks
 * for loading state, list results, errors and changes to single or multiple mails.
 */
package com.jallenor.entmail.and.ui.inbox

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface InboxContract {

    interface View : BaseView<Presenter> {
        fun isEmptyMailbox()
        fun showProgressBar()
        fun hideProgressBar()
        fun onSyncMail(success: Boolean)
        /**
         * The list may be null. The offset and isScroll flag are passed back so the view can tell
         * a first page from an appended one.
         */
        fun setInboxList(list: MutableList<MailItemData>?, isSuccess: Boolean, isScroll: Boolean, offset: Int)
        fun refreshInboxList(list: List<MailItemData>, isSuccess: Boolean, isScroll: Boolean)
        fun errorHandling(error: Throwable)
        fun onReadStatusChange(status: String, position: Int)
        fun onFlagMail(position: Int)
        fun onUnflagMail(position: Int)
        fun onMoveMail(position: Int) //Mail Move
        fun deleteMail(status: String, position: Int,mailItem: MailItemData) //Mail Delete
        fun setHasMoreMails(moreMail: Boolean)
        fun getShowButtonConfig(showButtonData: ShowButtonData?)
        fun onReportSpam(position: Int)
        fun onReportSafe(position: Int)
        fun setFolderId(id: Long)
        fun loadDraftMails()
        fun onDiscardDraft(success: Boolean)
        fun setSwipeRefreshLayoutDisable()
        fun setSwipeRefreshLayoutEnable()
        /**
         * The multi-mail callbacks take parallel lists of positions and mail items, plus a status
         * string, for one batch action.
         */
        fun onDeleteMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>,forceSync:Boolean)
        fun onReadMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>,readStatus:String)
        fun onMoveMultiMail(status: String, positionList: List<Int>, mailItem: List<MailItemData>,forceSync:Boolean,isUndoMail: Boolean)
    }


    interface Presenter : BasePresenter<View> {
        /**
         * The folder name and id are both nullable. msgOffset and msgCount select the page, and
         * forceRemote asks for a remote fetch.
         */
        fun fetchInboxList(folderName: String?, folderId: Long?, msgOffset: Int, msgCount: Int, forceRemote:Boolean, filter: String, isScroll:Boolean)
    }
}
