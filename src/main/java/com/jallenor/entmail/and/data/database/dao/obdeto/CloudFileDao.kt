/*
 * Reads and deletes filedata rows through Room. Reads are RxJava Flowables that re-emit whenever
 * the table changes, and deletes are Completables that run only once subscribed. Every match uses
 * SQLite LIKE, so an argument without % or _ acts as a case-insensitive equality test for ASCII
 * text. Most reads leave out rows whose parent_id is '-5'.
 */
package com.jallenor.entmail.and.data.database.dao.obdeto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface CloudFileDao {

    @get:Query("SELECT * from filedata where parent_id NOT LIKE '-5'")
    val allFilesWithoutSharedFolder: Flowable<List<CloudFileData>>

    @get:Query("SELECT * from filedata")
    val all: Flowable<List<CloudFileData>>

    @Query("SELECT * from filedata where parent_id LIKE :parentId")
    fun getFilesWithParentId(parentId: String): Flowable<List<CloudFileData>>

    @Query("SELECT * from filedata where parent_id NOT LIKE '-5' AND parent_id LIKE :parentId")
    fun getFilesWithParentIdWithoutShareFolder(parentId: String): Flowable<List<CloudFileData>>

    /**
     * filter goes straight into LIKE, so a substring search needs the caller to add wildcards, as
     * in "%report%". Results sort by type, then subtype, then name.
     */
    @Query("SELECT * from filedata where name LIKE :filter AND parent_id NOT LIKE '-5' AND parent_id LIKE  :parentId order by type, subtype, name")
    fun getFilesWithFilter(filter: String, parentId: String): Flowable<List<CloudFileData>>

    @Query("SELECT * from filedata where parent_id NOT LIKE '-5' AND parent_id LIKE  :parentId order by type, subtype, name")
    fun getFilesWithAllFilter(parentId: String): Flowable<List<CloudFileData>>

    @Query("SELECT * from filedata where parent_id LIKE '-5'")
    fun getSharedByMeFiles(folder_id: Long): Flowable<List<CloudFileData>>

    @Query("SELECT * from filedata where parent_id LIKE '-6'")
    fun getSharedWithMeFiles(folder_id: Long): Flowable<List<CloudFileData>>

    /**
     * Room's default abort strategy makes a primary-key clash throw, and the returned array holds
     * one new row id per argument.
     */
    @Insert
    fun insertAll(vararg cloudFileData: CloudFileData): LongArray

    @Insert
    fun insert(cloudFileData: CloudFileData)

    @Query("DELETE from filedata where nodeId like :nodeId")
    fun deleteWithId(nodeId: String): Completable

    @Query("DELETE from filedata where parent_id like :parentId")
    fun deleteWithParentId(parentId: String): Completable

    @Query("DELETE from filedata")
    fun deleteAll(): Completable
}
