/*
 * Room access to calendar event rows, filtered by the sharedWithMe address. It offers one-shot
 * Maybe reads, live Flowable reads, inserts that ignore conflicts, and deletes that run only when
 * the Completable is subscribed.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.CalendarEventData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface CalendarEventDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg event: CalendarEventData)


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(event: CalendarEventData)

    @Query("SELECT * FROM CalendarEventData")
    fun getAllEvent(): Flowable<List<CalendarEventData>>

    /**
     * eventdate is compared as an exact string, so the caller's date text must match the stored
     * format character for character.
     */
    @Query("SELECT * FROM CalendarEventData WHERE eventdate= :date AND sharedWithMe =:shareEmail")
    fun getEventByDate(date: String, shareEmail: String): Maybe<List<CalendarEventData>>

    @Query("SELECT * FROM CalendarEventData WHERE sharedWithMe =:shareEmail")
    fun getAllEvent(shareEmail: String): Flowable<List<CalendarEventData>>

    @Query("SELECT * FROM CalendarEventData")
    fun getAll(): Maybe<List<CalendarEventData>>

    /**
     * AND binds tighter than OR, so this is five AND groups, each tied to shareEmail. With fromTS
     * 100 and toTS 200, an event spanning 50 to 150 matches through eventTS<=100 and
     * eventEndTS>=100. An event spanning 150 to 250 matches no group and is left out.
     */
    @Query("SELECT * FROM CalendarEventData WHERE eventTS= :fromTS AND sharedWithMe =:shareEmail OR eventEndTS= :fromTS AND sharedWithMe =:shareEmail OR eventTS<=:fromTS AND eventEndTS >=:fromTS AND sharedWithMe =:shareEmail OR eventTS=:fromTS AND eventEndTS=:toTS AND sharedWithMe =:shareEmail OR eventTS<=:fromTS AND eventEndTS>=:toTS AND sharedWithMe =:shareEmail")
    fun getEventFromRange(fromTS: Long, toTS: Long, shareEmail: String): Maybe<List<CalendarEventData>>

    /**
     * Uses a different set of five groups from the query above. For example, an event with
     * eventTS<=fromTS that ends exactly at toTS is also removed.
     */
    @Query("DELETE FROM CalendarEventData WHERE eventTS= :fromTS AND sharedWithMe =:shareEmail OR eventEndTS= :fromTS AND sharedWithMe =:shareEmail OR eventTS<=:fromTS  AND eventEndTS>=:fromTS AND sharedWithMe =:shareEmail OR eventTS=:fromTS AND eventEndTS>=:fromTS AND sharedWithMe =:shareEmail OR eventTS<=:fromTS  AND eventEndTS=:toTS AND sharedWithMe =:shareEmail")
    fun deleteEventFromRange(fromTS: Long, toTS: Long, shareEmail: String): Completable

    @Query("DELETE FROM CalendarEventData")
    fun deleteAll(): Completable

    @Query("SELECT * FROM CalendarEventData WHERE id =:id")
    fun getEventById(id: String): Maybe<List<CalendarEventData>>

    @Query("DELETE FROM CalendarEventData WHERE id =:id")
    fun deleteById(id: String): Completable
}
