/*
 * Declares the two-way contract for a calendar event screen: View receives the results sent back
 * to it, such as room data, event descriptions, suggestion lists, shared-calendar data, errors,
 * and attachment upload or deletion outcomes. Presenter is bound to a nullable View through
 * BasePresenter and offers gabQuery and onEventAdded. Each side is typed by the other's interface.
 */
package com.jallenor.entmail.and.ui.calendar

import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

/**
 * This interface specifies the contract for the view and the presenter.
 */
interface CalendarEventContract {
    interface View : BaseView<Presenter?> {
        fun onGetRoomResponse(response: GetRoomResponse?)
        fun setDescription(item: CalendarItem)
        fun setSuggestionList(mSuggestionItemList: List<GabItem>)
        fun showErrorToast(msg: String?)
        fun onGetSharedWithMe(invitedId: String?, list: List<SharedCalendarData>?, isBusy: Boolean)
        fun addEventSuccess(startDate: Long)
        /**
         * Every upload callback carries the AttachmentInfoModel, and all but uploadFailed also
         * carry actualFileName alongside it.
         */
        fun setUploadProgress(progress: Int, model: AttachmentInfoModel, actualFileName: String)
        fun setUploadCompleted(model: AttachmentInfoModel, actualFileName: String)
        fun uploadFailed(model: AttachmentInfoModel, msg: String)
        fun deleteAttachmentSuccess(model: AttachmentInfoModel)
        fun deleteAttachmentFailed()
    }

    interface Presenter : BasePresenter<View?> {
        fun gabQuery(query: String)
        fun onEventAdded()
    }
}
