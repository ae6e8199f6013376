/*
 * Room access to stored login cookies, mostly by key. It offers both Rx and plain forms of reads
 * and deletes. The Rx forms defer their work until subscription, while the plain forms run on and
 * block the calling thread.
 */
package com.jallenor.entmail.and.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenor.entmail.and.data.database.table.LoginCookiesData

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface LoginCookiesDao {

    /**
     * Skips a row that clashes with a stored one; update below replaces the stored row instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(loginData: LoginCookiesData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(loginData: LoginCookiesData)

    @Query("SELECT * FROM LoginCookiesData")
    fun getAll(): Maybe<List<LoginCookiesData>>

    @Query(value = "DELETE FROM LoginCookiesData WHERE key= :key ")
    fun deleteWithKey(key: String): Completable

    /**
     * Deletes each given entity by its primary key; its other fields play no part.
     */
    @Delete
    fun deleteAllWithModel(vararg loginCookiesData: LoginCookiesData)

    @Query("SELECT * FROM LoginCookiesData WHERE key= :key")
    fun getCookieByKey(key: String): Maybe<List<LoginCookiesData>>

    @Query("SELECT * FROM LoginCookiesData")
    fun getAllCookies(): Flowable<List<LoginCookiesData>>

    @Query(value = "DELETE FROM LoginCookiesData WHERE key= :key ")
    fun deleteWithKeySynchronised(key: String)

    /**
     * Blocks the caller until the read finishes.
     */
    @Query("SELECT * FROM LoginCookiesData")
    fun getAllMainThread(): List<LoginCookiesData>

    @Query("SELECT * FROM LoginCookiesData WHERE key= :key")
    fun getCookieByKeySynchronised(key: String): List<LoginCookiesData>

    @Query(value = "DELETE FROM LoginCookiesData")
    fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg loginCookiesData: LoginCookiesData)
}
