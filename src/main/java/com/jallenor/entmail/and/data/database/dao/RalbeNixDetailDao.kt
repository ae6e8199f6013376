/*
 * Room access to RalbeNixDetailData rows. It provides inserts that skip conflicts, a live read of
 * all rows, and the most recent row by lasyncId.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface RalbeNixDetailDao {
    /**
     * A row that clashes with a stored one is dropped, and the old row stays in place.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ralbeNixDetailData: RalbeNixDetailData)

    /**
     * The Flowable queries again after each change to the table.
     */
    @Query("SELECT * FROM RalbeNixDetailData")
    fun getAll(): Flowable<List<RalbeNixDetailData>?>?

    @Query("SELECT * FROM RalbeNixDetailData WHERE emailid =:timeStamp")
    fun getLastItemFromTimeStamp(timeStamp:Long): Maybe<List<RalbeNixDetailData>?>?

    @Query("SELECT * FROM RalbeNixDetailData order by lasyncId DESC LIMIT 1")
    fun getLastItem(): Maybe<List<RalbeNixDetailData?>?>?

    @Query("DELETE FROM RalbeNixDetailData")
    fun deleteAll(): Completable
}
