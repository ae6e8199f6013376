package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.network.response.calendar.Calendar
import com.jallenor.entmail.and.data.network.response.calendar.notification.EventNotificationResponse
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

// Calendar event, shared calendar and notification operations that call the remote and
// local data sources and chain their reactive streams together.
class MailItemRepository : MailItemDataSource {

    private val TAG = "MailItemRepository"

    private var mRemoteDataSource: MailItemDataSource? = null
    var mLocalDataSource: MailItemDataSource? = null

    companion object {

        private var sMailItemRepository: MailItemRepository? = null
        /**
         * Only the first call builds the instance; data sources passed on later calls are ignored.
         */
        fun getInstance(remoteData: MailItemDataSource, localData: MailItemDataSource): MailItemRepository {
            if (sMailItemRepository == null) {
                sMailItemRepository = MailItemRepository()
                sMailItemRepository!!.mRemoteDataSource = remoteData
                sMailItemRepository!!.mLocalDataSource = localData
            }
            return sMailItemRepository!!
        }
    }

    fun deleteEvent(eventId: String, startdate: String, shareCalEmail: String): Flowable<Calendar> {

        // Only responses passing deleteEventFilter reach flatMap, so the local row is removed only
        // then. The local delete is subscribed on its own, and the calendar is emitted without
        // waiting for it.
        return (mRemoteDataSource as MailItemRemoteDataSource).deleteEvent(eventId, startdate, shareCalEmail)
                .filter(deleteEventFilter())
                .flatMap { e ->
                    (mLocalDataSource as MailItemLocalDataSource).deleteCalendarEventById(eventId).subscribe()
                    Flowable.just(e.calendar)
                }
    }

    fun getAllEvent(shareCalEmail: String): Flowable<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllEvent(shareCalEmail)
    }

    fun getSharedWithMe(url: String, email: String): Flowable<List<SharedCalendarData>> {
        // These casts need the sources given to getInstance to be the local and remote
        // implementations; any other type throws here.
        return (mLocalDataSource as MailItemLocalDataSource).getEventSharedWithMe(email)
    }
    fun getSharedByMe(url: String, email: String): Flowable<List<SharedCalendarData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getEventSharedByMe(email)
    }

    fun revokeAccessSharedCalendar(url: String, email: String): Flowable<List<SharedCalendarData>> {
        // After a passing response, the full shared list is fetched again from the server and
        // replaces the cache. Update and grant below do the same.
        return (mRemoteDataSource as MailItemRemoteDataSource).revokeAccessForCalendar(url, email)
                .filter(revokeAccessFilter())
                .flatMap { getAllSharedEventFromServer(url) }
    }

    fun updateAccessSharedCalendar(url: String, email: String, permission: String): Flowable<List<SharedCalendarData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).updateAccessForCalendar(url, email, permission)
                .filter(updateAccessFilter())
                .flatMap { getAllSharedEventFromServer(url) }
    }

    fun grantAccessSharedCalendar(url: String, email: String, permission: String): Flowable<List<SharedCalendarData>> {
        return (mRemoteDataSource as MailItemRemoteDataSource).grantAccessForCalendar(url, email, permission)
                .filter(grantAccessFilter())
                .flatMap { getAllSharedEventFromServer(url) }
    }

    // Falls back to the server when nothing is cached locally.
    fun getAllSharedEventFromDb(url: String): Flowable<List<SharedCalendarData>> {
        // Each list the local source emits is checked again, so an empty cache at any emission
        // triggers a server fetch.
        return (mLocalDataSource as MailItemLocalDataSource).getAllSharedEvent()
                .flatMap { sharedEvents ->
                    if (sharedEvents.isEmpty()) {
                        getAllSharedEventFromServer(url)
                    } else {
                        Flowable.just(sharedEvents)
                    }
                }
    }

    // Replaces the locally cached shared calendars with the server's list.
    fun getAllSharedEventFromServer(url: String): Flowable<List<SharedCalendarData>> {
        // The cached list is replaced only after a response passes sharedCalendarFilter; a
        // filtered-out response emits nothing and leaves the cache as it was. The delete is
        // subscribed in the first flatMap, so it starts before the insert in the second.
        return (mRemoteDataSource as MailItemRemoteDataSource).getSharedCalendar(url)
                .filter(sharedCalendarFilter())
                .flatMap { s ->
                    (mLocalDataSource as MailItemLocalDataSource).sharedEventDeleteAll().subscribe()
                    Flowable.just(s)
                }
                .flatMap { s ->
                    (mLocalDataSource as MailItemLocalDataSource).sharedEventInsertAll(s.sharedCalendarData)
                    // Emits the same list that was passed to sharedEventInsertAll.
                    Flowable.just(s.sharedCalendarData)
                }
    }

    fun getRoom(): Flowable<GetRoomResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getRoom()
    }

    fun getCalendarEventsFromServer(
            url: String,
            start: String,
            end: String,
            offset: String,
            currentTimeStamp: String,
            colorMap: Map<String, String>,
            shareCalEmail: String,
            fromTs: Long,
            toTS: Long
    ): Flowable<List<CalendarEventData>> {
        // toList gathers every event into one list, so this emits once and only after getEvent
        // completes. Colours are set before batchInsertCalendarItem, so the stored rows carry them
        // too.
        return (mRemoteDataSource as MailItemRemoteDataSource).getEvent(url, start, end, offset, currentTimeStamp, shareCalEmail, fromTs, toTS)
                .flatMap(calendarEventsMapper(shareCalEmail, this, fromTs, toTS))
                .flatMapIterable(calendarEventsIterable())
                .doOnNext(calendarEventColorer(colorMap, shareCalEmail))
                .toList()
                .toFlowable()
                .flatMap { n ->
                    (mLocalDataSource as MailItemLocalDataSource).batchInsertCalendarItem(n)
                    Flowable.just(n)
                }
    }

    fun getCalendarEventsFromServerForNotification(
            url: String,
            start: String,
            end: String,
            offset: String,
            currentTimeStamp: String,
            shareCalEmail: String,
            fromTs: Long,
            toTS: Long
    ): Flowable<EventNotificationResponse> {
        return (mRemoteDataSource as MailItemRemoteDataSource).getEventForNotification(url, start, end, offset, currentTimeStamp, shareCalEmail)
    }

    fun getCalendarEventsFromDB(
            fromTs: Long,
            toTS: Long,
            shareCalEmail: String
    ): Maybe<List<CalendarEventData>> {
        return (mLocalDataSource as MailItemLocalDataSource).getAllCalendarEventFromRange(fromTs, toTS, shareCalEmail)
    }

    fun batchInsertCalendarNotificationItem(list: List<EventNotificationItemData>): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).batchInsertCalendarNotificationItem(list)
    }

    fun deleteCalendarNotificationItem(): Completable {
        return (mLocalDataSource as MailItemLocalDataSource).deleteCalendarNotificationItem()
    }
}
