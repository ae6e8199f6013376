/*
 * Reads, inserts and deletes sharedata rows through Room, matching with SQLite LIKE.
 */
package com.jallenor.entmail.and.data.database.dao.obdeto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ShareListDao {

    /**
     * Matches id against the nodeId column and re-emits whenever sharedata changes.
     */
    @Query("SELECT * from sharedata where nodeId LIKE :id")
    fun getFilesWithParentId(id: String): Flowable<List<ShareResultData>>

    @Insert
    fun insertAll(vararg shareResultData: ShareResultData): LongArray

    @Insert
    fun insert(shareResultData: ShareResultData)

    /**
     * The argument is compared with ownerId, so this removes every share row whose owner matches
     * it.
     */
    @Query("DELETE from sharedata where ownerId like :nodeId")
    fun deleteWithId(nodeId: String): Completable

    @Query("DELETE from sharedata")
    fun deleteAll(): Completable
}
