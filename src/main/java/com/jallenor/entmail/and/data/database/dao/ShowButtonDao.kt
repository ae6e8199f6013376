/*
 * Room access to ShowButtonData rows: insert with conflicts skipped, clear, and read all rows
 * either live as a Flowable or once as a Maybe.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.ShowButtonData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface ShowButtonDao {
    @Query("DELETE FROM ShowButtonData")
    fun deleteAll():Completable

    /**
     * Re-emits after every insert or delete on the table.
     */
    @Query("SELECT * FROM ShowButtonData")
    fun getAll(): Flowable<List<ShowButtonData?>?>?

    @Query("SELECT * FROM ShowButtonData")
    fun getAllMaybe(): Maybe<List<ShowButtonData?>?>?


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(showButtonData: ShowButtonData)

}
