package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import io.reactivex.Completable
import io.reactivex.Maybe

/** CalendarEventNotificationDao over CalendarEventNotificationTable. */
class CalendarEventNotificationDao_Impl(private val db: RoomDatabase) : CalendarEventNotificationDao {

    private val insertIgnore = db.insertAdapter<EventNotificationItemData>("IGNORE", "CalendarEventNotificationTable", listOf(
        "id", "allDay", "end", "event_title", "exception_confirmed", "isattachment", "isorganizer", "isrecurrence",
        "isreminder", "location", "start", "title", "url", "md5")) {
        listOf(it.id, it.allDay, it.end, it.eventTitle, it.exceptionConfirmed, it.isattachment, it.isorganizer,
            it.isrecurrence, it.isreminder, it.location, it.start, it.title, it.url, it.md5)
    }

    override fun insertAll(vararg data: EventNotificationItemData): Completable =
        Completable.fromCallable { db.inTransaction { insertIgnore.insert(data) } }

    override fun insert(contactData: EventNotificationItemData) {
        db.inTransaction { insertIgnore.insert(contactData) }
    }

    override fun getEventById(eventId: String): Maybe<List<EventNotificationItemData>> = Maybe.fromCallable {
        db.queryList("SELECT * FROM CalendarEventNotificationTable WHERE id = ?", arrayOf(eventId), ::read)
    }

    override fun getAll(): Maybe<List<EventNotificationItemData>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM CalendarEventNotificationTable", arrayOf(), ::read) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM CalendarEventNotificationTable") }

    private fun read(c: Cursor) = EventNotificationItemData(
        c.str("id") ?: "", c.str("allDay"), c.str("end"), c.str("event_title"), c.str("exception_confirmed"),
        c.int("isattachment"), c.int("isorganizer"), c.str("isrecurrence"), c.int("isreminder"), c.str("location"),
        c.str("start"), c.str("title"), c.str("url"), c.str("md5"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
