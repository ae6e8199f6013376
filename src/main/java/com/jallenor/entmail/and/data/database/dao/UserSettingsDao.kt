/*
 * Room access to user settings rows looked up by attr_name, returned as raw Cursors or as entity
 * lists. Every call except deleteAll runs on the calling thread.
 */
package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jallenor.entmail.and.data.database.table.UserSettingsData

import io.reactivex.Completable

@Dao
interface UserSettingsDao {

    @Query("DELETE FROM UserSettingsData")
    fun deleteAll(): Completable

    /**
     * The caller owns the returned Cursor and must close it.
     */
    @Query("SELECT * FROM UserSettingsData")
    fun getAll(): Cursor

    @Query("SELECT * FROM UserSettingsData WHERE attr_name =:attribute")
    fun getByAttribute(attribute: String): Cursor

    @Query("SELECT * FROM UserSettingsData WHERE attr_name =:attribute")
    fun getUserSettingsByAttribute(attribute: String): List<UserSettingsData>

    /**
     * Returns how many rows were removed, or 0 when no row has that attribute.
     */
    @Query("DELETE FROM UserSettingsData WHERE attr_name =:attribute")
    fun deleteByAttribute(attribute: String): Int

    /**
     * Returns the new row id, or -1 when a clash made the insert skip the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(userSettingsData: UserSettingsData): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg userSettingsData: UserSettingsData): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelf(userSettingsData: UserSettingsData)

    /**
     * Returns the number of changed rows, which is 0 when no primary key matches or the change
     * clashes and is ignored.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(userSettingsData: UserSettingsData): Int
}
