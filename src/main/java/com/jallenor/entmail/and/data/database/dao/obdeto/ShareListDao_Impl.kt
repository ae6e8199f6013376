package com.jallenor.entmail.and.data.database.dao.obdeto

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.dao.flowableList
import com.jallenor.entmail.and.data.database.dao.inTransaction
import com.jallenor.entmail.and.data.database.dao.insertAdapter
import com.jallenor.entmail.and.data.database.dao.lng
import com.jallenor.entmail.and.data.database.dao.str
import com.jallenor.entmail.and.data.database.dao.write
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import io.reactivex.Completable
import io.reactivex.Flowable

/** ShareListDao over ShareListTable, one row per share of a drive node. */
class ShareListDao_Impl(private val db: RoomDatabase) : ShareListDao {

    private val insertReplace = db.insertAdapter<ShareResultData>("REPLACE", TABLE, listOf(
        "userid", "nodeid", "id", "created", "download", "emailid", "expiry", "intcode", "mobile", "otp", "permission",
        "share_key")) {
        listOf(it.userid, it.nodeid, it.id, it.created, it.download, it.emailid, it.expiry, it.intcode, it.mobile, it.otp,
            it.permission, it.share_key)
    }

    override fun getFilesWithParentId(id: String): Flowable<List<ShareResultData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM ShareListTable WHERE nodeid LIKE ?", arrayOf(id), ::read)

    override fun insertAll(vararg shareResultData: ShareResultData): LongArray =
        db.inTransaction { insertReplace.insertAndReturnIdsArray(shareResultData) }

    override fun insert(shareResultData: ShareResultData) {
        db.inTransaction { insertReplace.insert(shareResultData) }
    }

    override fun deleteWithId(nodeId: String): Completable =
        Completable.fromCallable { db.write("DELETE FROM ShareListTable WHERE id LIKE ?", nodeId) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM ShareListTable") }

    private fun read(c: Cursor) = ShareResultData(
        c.lng("userid"), c.str("nodeid") ?: "", c.str("id"), c.str("created"), c.str("download"), c.str("emailid"),
        c.str("expiry"), c.str("intcode"), c.str("mobile"), c.str("otp"), c.str("permission"), c.str("share_key"))

    companion object {
        private const val TABLE = "ShareListTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
