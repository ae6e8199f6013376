/*
 * Room access to mail rows in SharedMailItemData, selected by folder id or name, uidl, file name
 * or compose key (uuid). Folder-name paging and the folder count also filter on smb_id and
 * smb_grantor, so those two reads see only the pair passed in. All other reads, and every update
 * and delete, ignore both columns. Inserts replace a clashing row, most writes block the caller,
 * and the Completable deletes run only when subscribed.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jallenor.entmail.and.data.database.table.SharedMailItemData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface SharedMailItemDao {

    @Query("SELECT * FROM SharedMailItemData")
    fun getAll(): Flowable<List<SharedMailItemData?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shareSharedMailItemData: SharedMailItemData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg mailItemData: SharedMailItemData)

    /**
     * Newest first by receivedtimestampinmillis, so the list holds only the latest row or is
     * empty.
     */
    @Query("SELECT * FROM SharedMailItemData order by receivedtimestampinmillis desc LIMIT 1")
    fun getLatestMailItem(): Maybe<List<SharedMailItemData?>?>?

    @Query("SELECT * FROM SharedMailItemData order by receivedtimestampinmillis desc LIMIT 1")
    fun getLatestMailItemFromTimeStamp(timestamp: Long): Maybe<List<SharedMailItemData?>>?

    @Query("DELETE FROM SharedMailItemData WHERE folder_id=:id")
    fun deleteMailFromFolderId(id:Long)

    /**
     * Blocking; removes every row with that folder_name across all smb_id and smb_grantor pairs.
     */
    @Query("DELETE FROM SharedMailItemData WHERE folder_name=:folderName")
    fun deleteMailFromFolderName(folderName:String)

    @Query("Select * from SharedMailItemData where fileName =:filename")
    fun getMailItemFromFileName(filename:String): Maybe<List<SharedMailItemData>>

    @Query("Select * from SharedMailItemData where uidl =:uidl")
    fun getMailItemFromUidl(uidl:String): Maybe<List<SharedMailItemData>>

    @Query("Select * from SharedMailItemData where uidl =:uidl")
    fun getMailItemFromUidlMainThread(uidl:String):List<SharedMailItemData>

    /**
     * Paging: offset 40 with count 20 yields the 41st to 60th newest rows with that folder_id.
     */
    @Query("Select * from SharedMailItemData where folder_id =:folderId order by receivedtimestampinmillis desc LIMIT :count OFFSET :offset")
    fun getMailByFolderId(folderId:Long,offset:Int,count:Int): Flowable<List<SharedMailItemData>>

    @Query("DELETE FROM SharedMailItemData WHERE fileName=:fileName")
    fun deleteMailByFileName(fileName: String)

    @Query("SELECT * FROM SharedMailItemData WHERE folder_id =:folderId")
    fun getMailByFolderId(folderId: Long): Flowable<List<SharedMailItemData>>

    /**
     * Always emits a number, 0 when no row has that folder_id.
     */
    @Query("SELECT count(*) FROM SharedMailItemData WHERE folder_id=:folderId")

    fun getMailByFolderIdMayBe(folderId:Long): Single<Int>

    /**
     * Sets folder_name and folder_id in one statement, so the two stay in step for the moved row.
     */
    @Query("UPDATE SharedMailItemData SET folder_name =:newDesfolder,folder_id =:folderId WHERE uidl=:uidl")
    fun updateFolderIdAndDesFolder(uidl: String, newDesfolder: String, folderId: Long)

    @Query("Select * from SharedMailItemData where is_flag =:folderId order by receivedtimestampinmillis desc")
    fun getFlaggedMail(folderId:Long): Flowable<List<SharedMailItemData>>

    /**
     * Either key matching is enough, and smb_id and smb_grantor are not checked here.
     */
    @Query("SELECT * FROM SharedMailItemData WHERE folder_name =:folderName OR folder_id =:folderId ORDER BY receivedtimestampinmillis DESC LIMIT :count OFFSET :offset")
    fun getMailByFolderIdSingle(folderName: String,folderId:Long, offset: Int, count: Int): Single<List<SharedMailItemData?>?>?


    @Query("SELECT * FROM SharedMailItemData WHERE folder_name =:folderName AND smb_id =:smbId AND smb_grantor =:smbGrantor ORDER BY receivedtimestampinmillis DESC LIMIT :count OFFSET :offset")
    fun getMailByFolderNameSingle(folderName: String, offset: Int, count: Int,smbId:String,smbGrantor:String): Single<List<SharedMailItemData?>?>?

    @Query("DELETE FROM SharedMailItemData")
    fun deleteAll(): Completable

    /**
     * Matches on folder_name alone, across every smb_id and smb_grantor.
     */
    @Query("SELECT * FROM SharedMailItemData WHERE folder_name =:name")
    fun getMailByFolderName(name:String): Single<List<SharedMailItemData>>

    /**
     * Deletes the uidl's row only while it is in that folder_id; elsewhere the row is kept.
     */
    @Query("DELETE FROM SharedMailItemData WHERE uidl =:uidl AND folder_id =:folderId")
    fun updatePermanentDeleteStatus(uidl: String, folderId: Long)

    /**
     * Keeps rows whose folder_name is 'Delete' or NULL, because NULL != 'Delete' is not true in
     * SQL.
     */
    @Query("DELETE FROM SharedMailItemData WHERE uidl =:uidl AND folder_name!='Delete' ")
    fun deleteDraftByUidl(uidl: String): Completable

    @Query("UPDATE SharedMailItemData SET folder_id =:folderId WHERE uidl =:uidl")
    fun updateDeleteStatus(uidl: String,folderId: Long)

    /**
     * Finds the row by primary key; when none matches, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(shareSharedMailItemData: SharedMailItemData)

    /**
     * Highest id first, so the first element is the most recently inserted row for that key.
     */
    @Query("SELECT * FROM SharedMailItemData where uuid =:composeKey order by id DESC")
    fun getMailByComposeKey(composeKey: String): Maybe<List<SharedMailItemData>>

    @Query("DELETE FROM SharedMailItemData where uuid =:composeKey AND folder_id = 5")
    fun deleteOutboxByComposeKey(composeKey: String)

    /**
     * Only rows with folder_id 4 are removed, and only once the Completable is subscribed.
     */
    @Query("DELETE FROM SharedMailItemData where uuid =:composeKey AND folder_id = 4")
    fun deleteDraftByComposeKey(composeKey: String): Completable

    @Query("DELETE FROM SharedMailItemData WHERE uidl=:uidl")
    fun deleteByUidl(uidl: String)

    @Query("UPDATE SharedMailItemData SET folder_id =:folderId WHERE uidl =:uidl")
    fun updateFolderId(uidl: String, folderId: Long)

    @Query("Update SharedMailItemData set is_flag =:value where uidl =:uidl")
    fun updateFlagStatus(uidl: String,value: String)

    @Query("UPDATE SharedMailItemData SET is_read=:status,fileName=:newFileName WHERE uidl=:uidl")
    fun updateReadStatus(uidl: String,status: String,newFileName:String)

    /**
     * Counts only rows that match all three values, and emits 0 when none do.
     */
    @Query("Select count(*) from SharedMailItemData where folder_name=:foldername AND smb_id =:smbId AND smb_grantor =:smbGrantor")
    fun getMailCountByFolderNameMayBe(foldername : String,smbId:String,smbGrantor:String): Single<Int>
}
