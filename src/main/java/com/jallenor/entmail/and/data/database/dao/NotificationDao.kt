/*
 * Room access to notification rows, read newest first by receivedtimeinmillis.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.NotificationData

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface NotificationDao {
    /**
     * Emits the new row id, or -1 when a clashing row made the insert skip it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(notificationData: NotificationData): Single<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg notificationData: NotificationData): Single<List<Long>>

    /**
     * One-shot read; the blocking form below returns the same rows in the same order.
     */
    @Query("SELECT * FROM NotificationData order by receivedtimeinmillis desc")
    fun getAllNotification():Single<List<NotificationData?>?>?

    @Query("SELECT * FROM NotificationData order by receivedtimeinmillis desc")
    fun getAllNotificationMainThread(): MutableList<NotificationData?>?

    @Query("DELETE FROM NotificationData")
    fun deleteAll(): Completable

    /**
     * There is no WHERE clause, so every stored notification gets swipe_notification 1.
     */
    @Query("Update NotificationData set swipe_notification =1")
    fun updateSwipeState(): Completable
}
