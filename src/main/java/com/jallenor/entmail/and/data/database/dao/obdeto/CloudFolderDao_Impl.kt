package com.jallenor.entmail.and.data.database.dao.obdeto

import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.dao.flowableList
import com.jallenor.entmail.and.data.database.dao.inTransaction
import com.jallenor.entmail.and.data.database.dao.insertAdapter
import com.jallenor.entmail.and.data.database.dao.lng
import com.jallenor.entmail.and.data.database.dao.str
import com.jallenor.entmail.and.data.database.dao.write
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import io.reactivex.Completable
import io.reactivex.Flowable

/** CloudFolderDao over CloudFolderTable. */
class CloudFolderDao_Impl(private val db: RoomDatabase) : CloudFolderDao {

    private val insertReplace = db.insertAdapter<CloudFolderData>("REPLACE", "CloudFolderTable", listOf(
        "folder_id", "userid", "nodename", "nodetype", "nodepath", "nodeid", "parentid")) {
        listOf(it.folder_id, it.userid, it.nodename, it.nodetype, it.nodepath, it.nodeid, it.parentid)
    }

    override val all: Flowable<List<CloudFolderData>>
        get() = db.flowableList(arrayOf("CloudFolderTable"), "SELECT * FROM CloudFolderTable", arrayOf()) {
            CloudFolderData(it.lng("folder_id"), it.lng("userid"), it.str("nodename"), it.str("nodetype"), it.str("nodepath"),
                it.str("nodeid"), it.str("parentid"))
        }

    override fun insertAll(vararg cloudFolderData: CloudFolderData): LongArray =
        db.inTransaction { insertReplace.insertAndReturnIdsArray(cloudFolderData) }

    override fun insert(cloudFolderData: CloudFolderData) {
        db.inTransaction { insertReplace.insert(cloudFolderData) }
    }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM CloudFolderTable") }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
