/*
 * Room access to contacts: every query reads or clears the UserData table and maps its rows to
 * ContactData.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.ContactData

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface ContactDao {
    /**
     * Returns one row id per argument, or -1 for each clashing row that was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg contactData: ContactData): LongArray


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(contactData: ContactData)

    @Query("DELETE FROM UserData")
    fun delete(): Completable

    @Query("DELETE FROM UserData")
    fun deleteAll():Completable
    /**
     * The || appends % to the caller's text, so "an" matches every address starting with "an". Any
     * % or _ typed by the user also acts as a wildcard. Returns at most 50 rows.
     */
    @Query("Select * from UserData where emailId like:query||'%' limit 50")
    fun search(query: String): Observable<List<ContactData>>
    // Prefix match on name or address, limited to addresses in the user's own domain
    @Query("Select * from UserData where (userName like:query||'%' or emailId like:query||'%') and emailId like '%"+"@"+"'||:selfDomain limit 50")
    fun searchStartsWithFromEmail(query: String,emailQuery:String,selfDomain:String): Observable<List<ContactData>>
}
