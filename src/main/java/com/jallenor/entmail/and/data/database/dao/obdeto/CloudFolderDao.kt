/*
 * Stores and clears folderdata rows through Room; all re-emits the whole table on every change,
 * and deleteAll removes every row only once its Completable is subscribed.
 */
package com.jallenor.entmail.and.data.database.dao.obdeto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface CloudFolderDao {

    @get:Query("SELECT * from folderdata")
    val all: Flowable<List<CloudFolderData>>

    @Insert
    fun insertAll(vararg cloudFolderData: CloudFolderData): LongArray

    @Insert
    fun insert(cloudFolderData: CloudFolderData)

    @Query("DELETE from folderdata")
    fun deleteAll(): Completable
}
