/*
 * Room access to event notification rows, which can be looked up by eventId or read in full.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.EventNotificationItemData

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface CalendarEventNotificationDao {
    /**
     * Returns a Completable, so nothing is written until it is subscribed. The single insert below
     * runs at once and blocks the caller.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg data: EventNotificationItemData): Completable



    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(eventNotificationData: EventNotificationItemData)

    @Query("SELECT * FROM EventNotificationItemData WHERE eventId =:eventId")
    fun getEventById(eventId: String): Maybe<List<EventNotificationItemData>>

    @Query("SELECT * FROM EventNotificationItemData")
    fun getAll(): Maybe<List<EventNotificationItemData>>


    @Query("DELETE FROM EventNotificationItemData")
    fun deleteAll(): Completable
}
