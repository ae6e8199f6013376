package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventDescriptionResponse
import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Every mail action here goes to the server first, and the local database is changed only after a
 * response with a non-null rmail arrives. The casts below throw if a data source is null or is
 * another implementation.
 */
class MailItemRepository : MailItemDataSource {

    internal var mLocalDataSource: MailItemDataSource? = null
    private var mRemoteDataSource: MailItemDataSource? = null

    fun changeReadStatus(uidl: String, fileName: String, btn_name: String, action: String, folder: String, makeRead: Int): Flowable<MarkReadStatusResponse> {
        // Responses without rmail are filtered out, so nothing is emitted and the local row stays
        // unchanged.
        return (mRemoteDataSource as MailItemRemoteDataSource).markReadStatus(fileName, btn_name, action, folder, makeRead)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(uidl, makeRead.toString(), response.rmail!!.mail!![0].changedfilename!!)
                    // The local update runs before the response is passed on, so subscribers see
                    // the database already updated.
                    Flowable.just(response)
                }
    }

    fun multiChangeReadStatus(mailList: List<MailItemData>, btn_name: String, action: String, folder: String, makeRead: Int): Flowable<MarkReadStatusResponse> {
        // Selected mails are sent as SelMsg1, SelMsg2, ... skipping entries without a file name
        val map = HashMap<String, String>()
        // k only advances for kept entries, so keys stay contiguous. Three mails where the second
        // has no file name give SelMsg1 and SelMsg2.
        var k = 1
        for (mail in mailList) {
            if (!TextUtils.isEmpty(mail.filename)) {
                map["SelMsg$k"] = mail.filename!!
                k++
            }
        }
        // Unlike the single-mail call, each mail keeps its current file name locally rather than
        // one taken from the response.
        return (mRemoteDataSource as MailItemRemoteDataSource).multiMarkReadStatus(map, btn_name, action, folder, makeRead)
                .filter { it.rmail != null }
                .concatMap { response ->
                    for (mail in mailList) {
                        (mLocalDataSource as MailItemLocalDataSource).updateReadStatus(mail.uidl!!, makeRead.toString(), mail.filename!!)
                    }
                    Flowable.just(response)
                }
    }

    fun moveMultiMail(destinationFolderId: Long, mailList: ArrayList<MailItemData>, map: Map<String, String>, btn_name: String, action: String, folder: String, moveToFolder: String, msgCount: Int, startCount: Int, nextFn: String, smbId: String? = null, smbGrantor: String? = null): Flowable<MultiActionResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource)
                .multiMoveMail(btn_name, action, folder, moveToFolder, msgCount, startCount, nextFn, map, smbId, smbGrantor)
                .filter { it.rmail != null }
                .concatMap { response ->
                    if (smbGrantor.isNullOrEmpty() && smbId.isNullOrEmpty()) {
                        for (mail in mailList) {
                            (mLocalDataSource as MailItemLocalDataSource).moveMail(mail.uidl!!, moveToFolder, destinationFolderId)
                        }
                    }
                    Flowable.just(response)
                }

    }

    fun moveMail(destinationFolderId: Long, uidl: String, fileName: String, btn_name: String, action: String, folder: String, moveToFolder: String, msgCount: Int, startCount: Int, nextFn: String, smbId: String? = null, smbGrantor: String? = null): Flowable<MoveMailResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource)
                .moveMail(fileName, btn_name, action, folder, moveToFolder, msgCount, startCount, nextFn, smbId, smbGrantor)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).moveMail(uidl, moveToFolder, destinationFolderId)
                    Flowable.just(response)
                }
    }

    fun setFlag(uidl: String, folder: String): Flowable<MailFlagResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).setFlag(uidl, folder)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).markFlagStatus(uidl, "flagged")
                    Flowable.just(response)
                }
    }

    fun removeFlag(uidl: String, folder: String): Flowable<MailFlagResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).removeFlag(uidl, folder)
                .filter { it.rmail != null }
                .concatMap { response ->
                    (mLocalDataSource as MailItemLocalDataSource).markFlagStatus(uidl, "")
                    Flowable.just(response)
                }
    }

    /**
     * This passes straight to the server with no rmail filter and no local write.
     */
    fun addCalendarEvent(
        sharecalEmail: String,
        shareCalName: String,
        hideTitle: String,
        hideDesc: String,
        event_date_new: String,
        event_date_end_new: String,
        selectFrom: String,
        selectTo: String,
        composeKey: String,
        event_title: String,
        event_location: String,
        allDay: String,
        chkAllDay: String,
        invitee_email: String,
        eventUID: String,
        mode: String,
        has_rem: String,
        reminder_select: String,
        event_desc: String,
        event_time_hrs: String,
        event_time_mns: String,
        time_mns_end: String,
        time_hrs_end: String,
        event_date_end: String,
        event_date: String,
        accept_date_new: String,
        event_recurrence_until: String,
        event_type_id: Int,
        event_recurrence_flag: Int,
        event_recurrence_type: String,
        event_recurrence_interval: Int,
        event_recurrence_dayofweek: Int,
        event_recurrence_dayofmonth: Int,
        event_recurrence_weekofmonth: Int,
        event_recurrence_monthofyear: Int
    ): Flowable<CalendarEventCreateResponse>
            = (mRemoteDataSource as MailItemRemoteDataSource).addCalendarEvent(sharecalEmail, shareCalName, hideTitle, hideDesc, event_date_new, event_date_end_new, selectFrom, selectTo, composeKey, event_title, event_location, allDay, chkAllDay, invitee_email, eventUID, mode, has_rem, reminder_select, event_desc, event_time_hrs, event_time_mns, time_mns_end, time_hrs_end, event_date_end, event_date, accept_date_new, event_recurrence_until, event_type_id, event_recurrence_flag, event_recurrence_type, event_recurrence_interval, event_recurrence_dayofweek, event_recurrence_dayofmonth, event_recurrence_weekofmonth, event_recurrence_monthofyear)

    /**
     * This reads only the local database and makes no network call.
     */
    fun getAllCalendarEventFromDb(date: String, shareCalEmail: String): Maybe<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEvent(date, shareCalEmail)
    }

    /**
     * The fetched description is returned as is and not stored locally.
     */
    fun getEventDescription(eventId: String, startdate: String, shareCalEmail: String): Flowable<CalendarEventDescriptionResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getEventDescription(eventId, startdate, shareCalEmail)
    }
}
