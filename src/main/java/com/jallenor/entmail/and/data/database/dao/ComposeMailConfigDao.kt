/*
 * Room access to the compose configuration row: insert, read and clear.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ComposeMailConfigDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(composeConfigData: ComposeMailConfigData)

    /**
     * With no row the Maybe completes empty; with several rows only the first is emitted.
     */
    @Query("SELECT * FROM ComposeMailConfigData")
    fun getConfiguration(): Maybe<ComposeMailConfigData>

    @Query("DELETE FROM ComposeMailConfigData")
    fun deleteAll(): Completable
}
