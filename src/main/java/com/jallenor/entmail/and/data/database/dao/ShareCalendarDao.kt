/*
 * Room access to calendar sharing rows. Rows are filtered by their receivedFrom or createdBy
 * address, and a single row is changed or removed by its SQLite rowid.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.SharedCalendarData

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ShareCalendarDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg sharedCalendarData: SharedCalendarData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(sharedCalendarData: SharedCalendarData)

    /**
     * Both reads are live: they emit again after any write to SharedCalendarData, including
     * deleteUser and updateSharedUser.
     */
    @Query("SELECT * FROM SharedCalendarData WHERE receivedFrom = :email")
    fun getSharedWithMe(email: String): Flowable<List<SharedCalendarData>>

    @Query("SELECT * FROM SharedCalendarData WHERE createdBy = :email")
    fun getSharedByMe(email: String): Flowable<List<SharedCalendarData>>

    /**
     * rowid is SQLite's row key, so this removes exactly one row or none.
     */
    @Query("DELETE FROM SharedCalendarData WHERE rowid =:rowId")
    fun deleteUser(rowId: Long): Completable

    @Query("DELETE FROM SharedCalendarData")
    fun deleteAll(): Completable

    @Query("SELECT * FROM SharedCalendarData")
    fun getAllSharedEvent(): Flowable<List<SharedCalendarData>>

    /**
     * Changes only permission; nothing runs until the Completable is subscribed.
     */
    @Query("UPDATE SharedCalendarData SET permission=:newPermission WHERE  rowid =:rowId")
    fun updateSharedUser(rowId: Long,newPermission:String):Completable
}
