package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * CalendarEventDao over CalendarEventTable (eventTS = start_ts, eventEndTS = end_ts, sharedWithMe =
 * email_shared). The range conditions keep their named parameters, numbered by first use.
 */
class CalendarEventDao_Impl(private val db: RoomDatabase) : CalendarEventDao {

    private val insertIgnore = db.insertAdapter<CalendarEventData>("IGNORE", TABLE, listOf(
        "uid", "start_ts", "end_ts", "id", "userid", "email_shared", "allDay", "isorganizer", "isrecurrence", "isreminder",
        "start", "event_date", "color", "event_title", "location", "end", "exception_confirmed", "isattachment", "url")) {
        listOf(it.uid.takeIf { uid -> uid > 0 }, it.startTS, it.endTS, it.id, it.userid, it.email_shared, it.allDay,
            it.isorganizer, it.isrecurrence, it.isreminder, it.start, it.eventDate, it.color, it.eventTitle, it.location,
            it.end, it.exceptionConfirmed, it.isattachment, it.url)
    }

    override fun insertAll(vararg event: CalendarEventData) {
        db.inTransaction { insertIgnore.insert(event) }
    }

    override fun insert(event: CalendarEventData) {
        db.inTransaction { insertIgnore.insert(event) }
    }

    override fun getAllEvent(): Flowable<List<CalendarEventData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM CalendarEventTable", arrayOf(), ::read)

    override fun getEventByDate(date: String, shareEmail: String): Maybe<List<CalendarEventData>> = Maybe.fromCallable {
        db.queryList("SELECT * FROM CalendarEventTable WHERE event_date = ? AND email_shared = ?", arrayOf(date, shareEmail), ::read)
    }

    override fun getAllEvent(shareEmail: String): Flowable<List<CalendarEventData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM CalendarEventTable WHERE email_shared = ?", arrayOf(shareEmail), ::read)

    override fun getAll(): Maybe<List<CalendarEventData>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM CalendarEventTable", arrayOf(), ::read) }

    override fun getEventFromRange(fromTS: Long, toTS: Long, shareEmail: String): Maybe<List<CalendarEventData>> = Maybe.fromCallable {
        db.queryList("SELECT * FROM CalendarEventTable WHERE start_ts= :fromTS AND email_shared =:shareEmail OR end_ts= :fromTS AND email_shared =:shareEmail OR start_ts<=:fromTS AND end_ts >=:fromTS AND email_shared =:shareEmail OR start_ts=:fromTS AND end_ts=:toTS AND email_shared =:shareEmail OR start_ts<=:fromTS AND end_ts>=:toTS AND email_shared =:shareEmail",
            arrayOf(fromTS, shareEmail, toTS), ::read)
    }

    override fun deleteEventFromRange(fromTS: Long, toTS: Long, shareEmail: String): Completable = Completable.fromCallable {
        db.write("DELETE FROM CalendarEventTable WHERE start_ts= :fromTS AND email_shared =:shareEmail OR end_ts= :fromTS AND email_shared =:shareEmail OR start_ts<=:fromTS  AND end_ts>=:fromTS AND email_shared =:shareEmail OR start_ts=:fromTS AND end_ts>=:fromTS AND email_shared =:shareEmail OR start_ts<=:fromTS  AND end_ts=:toTS AND email_shared =:shareEmail",
            fromTS, shareEmail, toTS)
    }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM CalendarEventTable") }

    override fun getEventById(id: String): Maybe<List<CalendarEventData>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM CalendarEventTable WHERE id = ?", arrayOf(id), ::read) }

    override fun deleteById(id: String): Completable =
        Completable.fromCallable { db.write("DELETE FROM CalendarEventTable WHERE id = ?", id) }

    private fun read(c: Cursor) = CalendarEventData(
        c.lng("uid") ?: 0L, c.lng("start_ts") ?: 0L, c.lng("end_ts") ?: 0L, c.str("id") ?: "", c.lng("userid"),
        c.str("email_shared"), c.int("allDay")?.let { it != 0 }, c.int("isorganizer"), c.str("isrecurrence"),
        c.int("isreminder"), c.str("start"), c.str("event_date"), c.int("color"), c.str("event_title"), c.str("location"),
        c.str("end"), c.str("exception_confirmed"), c.int("isattachment"), c.str("url"))

    companion object {
        private const val TABLE = "CalendarEventTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
