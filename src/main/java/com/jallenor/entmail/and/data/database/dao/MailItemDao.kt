/*
 * Room access to mail list rows, selected by folder id, folder name, uidl, file name or compose
 * key (the uuid column). Writes are mostly blocking calls that move rows between folders by
 * rewriting folder_id and folder_name, update read and flag state, or delete rows. Reads come as
 * live Flowables, one-shot Maybes and Singles, paged lists and counts. Both inserts replace a
 * clashing row, so storing a message again overwrites the earlier copy.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.jallenor.entmail.and.data.database.table.MailItemData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface MailItemDao {

    @Query("SELECT * FROM MailItemData")
    fun getAll(): Flowable<List<MailItemData?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mailItemData: MailItemData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg mailItemData: MailItemData)

    /**
     * Sorted newest first by receivedtimestampinmillis, so the list holds only the latest mail or
     * is empty.
     */
    @Query("SELECT * FROM MailItemData order by receivedtimestampinmillis desc LIMIT 1")
    fun getLatestMailItem(): Maybe<List<MailItemData?>?>?

    @Query("SELECT * FROM MailItemData order by receivedtimestampinmillis desc LIMIT 1")
    fun getLatestMailItemFromTimeStamp(timestamp: Long): Maybe<List<MailItemData?>>?

    @Query("DELETE FROM MailItemData WHERE folder_id=:id")
    fun deleteMailFromFolderId(id:Long)

    /**
     * Blocking; removes every row with that folder_name, whatever its folder_id.
     */
    @Query("DELETE FROM MailItemData WHERE folder_name=:folderName")
    fun deleteMailFromFolderName(folderName:String)

    @Query("Select * from MailItemData where fileName =:filename")
    fun getMailItemFromFileName(filename:String): Maybe<List<MailItemData>>

    @Query("Select * from MailItemData where uidl =:uidl")
    fun getMailItemFromUidl(uidl:String): Maybe<List<MailItemData>>

    @Query("Select * from MailItemData where uidl =:uidl")
    fun getMailItemFromUidlMainThread(uidl:String):List<MailItemData>

    /**
     * LIMIT/OFFSET paging in newest-first order: offset 20 with count 20 yields the 21st to 40th
     * newest mails of that folder.
     */
    @Query("Select * from MailItemData where folder_id =:folderId order by receivedtimestampinmillis desc LIMIT :count OFFSET :offset")
    fun getMailByFolderId(folderId:Long,offset:Int,count:Int): Flowable<List<MailItemData>>

    @Query("DELETE FROM MailItemData WHERE fileName=:fileName")
    fun deleteMailByFileName(fileName: String)

    @Query("SELECT * FROM MailItemData WHERE folder_id =:folderId")
    fun getMailByFolderId(folderId: Long): Flowable<List<MailItemData>>

    /**
     * Always emits a number, 0 for an empty folder.
     */
    @Query("SELECT count(*) FROM MailItemData WHERE folder_id=:folderId")

    fun getMailByFolderIdMayBe(folderId:Long): Single<Int>

    /**
     * Sets both folder columns in one statement, so lookups by either name or id find the mail in
     * its new folder.
     */
    @Query("UPDATE MailItemData SET folder_name =:newDesfolder,folder_id =:folderId WHERE uidl=:uidl")
    fun updateFolderIdAndDesFolder(uidl: String, newDesfolder: String, folderId: Long)

    @Query("Select * from MailItemData where is_flag =:folderId order by receivedtimestampinmillis desc")
    fun getFlaggedMail(folderId:Long): Flowable<List<MailItemData>>

    /**
     * A row is included when either its folder_name or its folder_id matches, so the two keys need
     * not agree.
     */
    @Query("SELECT * FROM MailItemData WHERE folder_name =:folderName OR folder_id =:folderId ORDER BY receivedtimestampinmillis DESC LIMIT :count OFFSET :offset")
    fun getMailByFolderIdSingle(folderName: String,folderId:Long, offset: Int, count: Int): Single<List<MailItemData?>?>?


    @Query("SELECT * FROM MailItemData WHERE folder_name =:folderName ORDER BY receivedtimestampinmillis DESC LIMIT :count OFFSET :offset")
    fun getMailByFolderNameSingle(folderName: String, offset: Int, count: Int): Single<List<MailItemData?>?>?

    @Query("DELETE FROM MailItemData")
    fun deleteAll(): Completable

    @Query("SELECT * FROM MailItemData WHERE folder_name =:name")
    fun getMailByFolderName(name:String): Single<List<MailItemData>>

    /**
     * Deletes the row with this uidl only while it is in the given folder; in any other folder it
     * stays.
     */
    @Query("DELETE FROM MailItemData WHERE uidl =:uidl AND folder_id =:folderId")
    fun updatePermanentDeleteStatus(uidl: String, folderId: Long)

    /**
     * Removes the uidl from every folder except the one named 'Delete'. A row whose folder_name is
     * NULL also stays, because NULL != 'Delete' is not true in SQL.
     */
    @Query("DELETE FROM MailItemData WHERE uidl =:uidl AND folder_name!='Delete' ")
    fun deleteDraftByUidl(uidl: String): Completable

    /**
     * Changes only folder_id; folder_name keeps its old value.
     */
    @Query("UPDATE MailItemData SET folder_id =:folderId WHERE uidl =:uidl")
    fun updateDeleteStatus(uidl: String,folderId: Long)

    /**
     * Finds the row by primary key; when none matches, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(mailItemData: MailItemData)

    @Query("SELECT * FROM MailItemData where uuid =:composeKey order by id DESC")
    fun getMailByComposeKey(composeKey: String): Maybe<List<MailItemData>>

    /**
     * Limited to rows with folder_id 5 that share this compose key.
     */
    @Query("DELETE FROM MailItemData where uuid =:composeKey AND folder_id = 5")
    fun deleteOutboxByComposeKey(composeKey: String)

    @Query("DELETE FROM MailItemData where uuid =:composeKey AND folder_id = 4")
    fun deleteDraftByComposeKey(composeKey: String): Completable

    @Query("DELETE FROM MailItemData WHERE uidl=:uidl")
    fun deleteByUidl(uidl: String)

    @Query("UPDATE MailItemData SET folder_id =:folderId WHERE uidl =:uidl")
    fun updateFolderId(uidl: String, folderId: Long)

    @Query("Update MailItemData set is_flag =:value where uidl =:uidl")
    fun updateFlagStatus(uidl: String,value: String)

    @Query("UPDATE MailItemData SET is_read=:status,fileName=:newFileName WHERE uidl=:uidl")
    fun updateReadStatus(uidl: String,status: String,newFileName:String)

    @Query("Select count(*) from MailItemData where folder_name=:foldername")
    fun getMailCountByFolderNameMayBe(foldername : String): Single<Int>
}
