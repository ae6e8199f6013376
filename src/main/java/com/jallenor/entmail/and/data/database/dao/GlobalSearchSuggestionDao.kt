/*
 * Room access to saved search suggestions: inserts that replace on conflict, plus live reads of
 * all rows or of three rows.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface GlobalSearchSuggestionDao {


    /**
     * Deferred: the row is written only when the Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchSuggestionData: GlobalSearchSuggestionData): Completable

    @Query("Select * from GlobalSearchSuggestionData")
    fun getAll(): Flowable<List<GlobalSearchSuggestionData>>

    /**
     * There is no ORDER BY, so SQLite decides which three rows come back.
     */
    @Query("Select * from GlobalSearchSuggestionData LIMIT 3")
    fun getAllSuggest(): Flowable<List<GlobalSearchSuggestionData>>

    @Query("DELETE FROM GlobalSearchSuggestionData")
    fun deleteAll(): Completable
}
