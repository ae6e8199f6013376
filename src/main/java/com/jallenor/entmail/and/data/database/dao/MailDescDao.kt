/*
 * Room access to mail body rows keyed by uidl or file name. The same uidl lookup comes as a live
 * Flowable, a one-shot Maybe and a blocking list.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.MailDescData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface MailDescDao {

    /**
     * Overwrites a clashing row, whereas insert below keeps the stored row and drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIfExist(mailDescData: MailDescData)

    /**
     * Re-emits whenever MailDescData changes, so observers also see rows written later.
     */
    @Query("SELECT * FROM MailDescData WHERE uidl =:uidl")
    fun getMailByUidl(uidl: String): Flowable<List<MailDescData>?>?

    @Query("SELECT * FROM MailDescData WHERE uidl =:uidl")
    fun getMailByUidlSynchronised(uidl: String): List<MailDescData>

    @Query("SELECT * FROM MailDescData WHERE uidl =:uidl")
    fun getMailByUidlMaybe(uidl: String): Maybe<List<MailDescData>>

    @Query("DELETE FROM MailDescData")
    fun deleteAll(): Completable

    @Query("SELECT * FROM MailDescData")
    fun getAll(): Maybe<List<MailDescData>>


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(mailDescData: MailDescData)

    @Query("SELECT * FROM MailDescData WHERE filename =:fileName")
    fun getMailItemFromFileName(fileName: String): Maybe<List<MailDescData>>
}
