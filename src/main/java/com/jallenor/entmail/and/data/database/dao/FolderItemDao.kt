/*
 * Room access to mail folder rows: lookups by id or name, a bulk insert that replaces, and a
 * delete and a select that separate five named folders from the rest by the same WHERE clause.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.FolderItemData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FolderItemDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(folderItemData: FolderItemData)

    @Query("SELECT * FROM FolderItemData WHERE folder_id =:userid")
    fun getAll(userid: Long): Flowable<List<FolderItemData?>?>?

    @Query("SELECT * FROM FolderItemData")
    fun getAll(): Flowable<List<FolderItemData>>

    @Query("SELECT * FROM FolderItemData WHERE folder_name =:key")
    fun getFolderIdByName(key: String): Maybe<List<FolderItemData>>

    /**
     * Runs synchronously on the caller's thread. With several matching rows, only the first is
     * returned; with none, null.
     */
    @Query("SELECT * FROM FolderItemData WHERE folder_name =:key")
    fun getFolderIdByNameWithoutRx(key: String): FolderItemData?

    @Query("DELETE FROM FolderItemData WHERE folder_id = 4 or folder_name != 'Draft' and folder_name != 'Outbox' and folder_name != 'Sent' and folder_name != 'Delete' and folder_name != 'Scheduled'")
    fun deleteExceptSystemFolders(): Completable

    @Query("DELETE FROM FolderItemData")
    fun deleteAll(): Completable


    /**
     * AND binds tighter than OR, so a row matches when folder_id is 4 or its name is none of the
     * five listed. A row named 'Sent' with folder_id 4 is still returned. A NULL folder_name fails
     * every != test, so such a row matches only through folder_id 4.
     */
    @Query("SELECT * FROM FolderItemData WHERE folder_id=4 or folder_name != 'Draft' and folder_name != 'Outbox' and folder_name != 'Sent' and folder_name != 'Delete' and folder_name != 'Scheduled'")
    fun getNonSystemFolders(): Single<List<FolderItemData>>

    /**
     * Unlike insert above, a clashing row is replaced rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg folderItemData: FolderItemData)
}
