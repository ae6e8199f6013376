/*
 * Room data-access interface for attachment rows, looked up by uidl, local file name or compose
 * key. Inserts skip any row that clashes with a stored one. Lookups return either Flowable streams
 * that query again whenever the table changes or one-shot Maybe reads. Deletes are Completables
 * that do nothing until they are subscribed.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface AttachmentDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg attachmentsData: AttachmentsItemData)



    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(attachmentsItemData: AttachmentsItemData)

    @Query("SELECT * FROM AttachmentsItemData WHERE uidl=:uidl")
    fun getAttachmentByUidl(uidl: String): Flowable<List<AttachmentsItemData>>

    @Query("SELECT * FROM AttachmentsItemData WHERE local_filename=:filename")
    fun getAttachmentByFilename(filename: String): Flowable<List<AttachmentsItemData>>

    /**
     * Emits again after every write to the table; the Maybe form below runs the same query only
     * once.
     */
    @Query("SELECT * FROM AttachmentsItemData WHERE ckey =:ckey")
    fun getAttachmentByComposeKey(ckey: String): Flowable<List<AttachmentsItemData>>


    @Query("SELECT * FROM AttachmentsItemData WHERE ckey =:ckey")
    fun getAttachmentByComposeKeyForwardMail(ckey: String): Maybe<List<AttachmentsItemData>>

    /**
     * Takes the row with the highest id_local, so the list holds at most one element.
     */
    @Query("SELECT * FROM AttachmentsItemData ORDER BY id_local DESC LIMIT 1")
    fun getLastItem(): Maybe<List<AttachmentsItemData?>>

    @Query("DELETE FROM AttachmentsItemData")
    fun deleteAll(): Completable

    @Query("DELETE FROM AttachmentsItemData WHERE local_filename =:filename")
    fun deletebyFileName(filename: String): Completable
}
