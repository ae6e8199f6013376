/*
 * Room access to stored login details: upsert, read all, look up by email address, and clear.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.LoginDetailData

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface LoginDetailsDao {
    /**
     * Because of REPLACE, a stored row with a clashing key is deleted and this one inserted in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIfExist(loginDetailData: LoginDetailData)

    @Query("SELECT * FROM LoginDetailsData")
    fun getAll(): Maybe<List<LoginDetailData>>

    @Query("DELETE FROM LoginDetailsData")
    fun deleteAll(): Completable

    /**
     * Emits the first match, or completes empty when no row has that emailId.
     */
    @Query("SELECT * FROM LoginDetailsData WHERE emailId =:email")
    fun getUserByEmail(email: String): Maybe<LoginDetailData>
}
