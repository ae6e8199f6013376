package com.jallenor.entmail.and.data.database.dao.obdeto

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.dao.flowableList
import com.jallenor.entmail.and.data.database.dao.inTransaction
import com.jallenor.entmail.and.data.database.dao.insertAdapter
import com.jallenor.entmail.and.data.database.dao.lng
import com.jallenor.entmail.and.data.database.dao.str
import com.jallenor.entmail.and.data.database.dao.write
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * CloudFileDao over CloudFileTable. Parent id "-5" holds the files shared by me, "-6" those shared
 * with me; a file stored again replaces its row.
 */
class CloudFileDao_Impl(private val db: RoomDatabase) : CloudFileDao {

    private val insertReplace = db.insertAdapter<CloudFileData>("REPLACE", TABLE, listOf(
        "id", "folder_id", "userid", "tsago", "unsavedtsago", "size", "name", "link", "previewlink", "uidl", "cls", "type",
        "parentid", "sysfolder", "ts", "share", "share_email", "share_key", "expiry", "owner")) {
        listOf(it.id, it.folder_id, it.userid, it.tsago, it.unsavedtsago, it.size, it.name, it.link, it.previewlink, it.uidl,
            it.cls, it.type, it.parentid, it.sysfolder, it.ts, it.share, it.share_email, it.share_key, it.expiry, it.owner)
    }

    override val allFilesWithoutSharedFolder: Flowable<List<CloudFileData>>
        get() = files("parentid NOT LIKE '-5'")

    override val all: Flowable<List<CloudFileData>>
        get() = db.flowableList(arrayOf(TABLE), "SELECT * FROM CloudFileTable", arrayOf(), ::read)

    override fun getFilesWithParentId(parentId: String): Flowable<List<CloudFileData>> =
        files("parentid LIKE ?", parentId)

    override fun getFilesWithParentIdWithoutShareFolder(parentId: String): Flowable<List<CloudFileData>> =
        files("parentid NOT LIKE '-5' AND parentid LIKE ?", parentId)

    override fun getFilesWithFilter(filter: String, parentId: String): Flowable<List<CloudFileData>> =
        files("name LIKE ? AND parentid NOT LIKE '-5' AND parentid LIKE ? ORDER BY type, name", filter, parentId)

    override fun getFilesWithAllFilter(parentId: String): Flowable<List<CloudFileData>> =
        files("parentid NOT LIKE '-5' AND parentid LIKE ? ORDER BY type, name", parentId)

    override fun getSharedByMeFiles(folder_id: Long): Flowable<List<CloudFileData>> = files("parentid LIKE '-5'")

    override fun getSharedWithMeFiles(folder_id: Long): Flowable<List<CloudFileData>> = files("parentid LIKE '-6'")

    override fun insertAll(vararg cloudFileData: CloudFileData): LongArray =
        db.inTransaction { insertReplace.insertAndReturnIdsArray(cloudFileData) }

    override fun insert(cloudFileData: CloudFileData) {
        db.inTransaction { insertReplace.insert(cloudFileData) }
    }

    override fun deleteWithId(nodeId: String): Completable =
        Completable.fromCallable { db.write("DELETE FROM CloudFileTable WHERE id LIKE ?", nodeId) }

    override fun deleteWithParentId(parentId: String): Completable =
        Completable.fromCallable { db.write("DELETE FROM CloudFileTable WHERE parentid LIKE ?", parentId) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM CloudFileTable") }

    private fun files(where: String, vararg args: Any?) =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM CloudFileTable WHERE $where", arrayOf(*args), ::read)

    private fun read(c: Cursor) = CloudFileData(
        c.str("id") ?: "", c.lng("folder_id"), c.lng("userid"), c.str("tsago"), c.str("unsavedtsago"), c.str("size"),
        c.str("name"), c.str("link"), c.str("previewlink"), c.str("uidl"), c.str("cls"), c.str("type"), c.str("parentid"),
        c.str("sysfolder"), c.str("ts"), c.str("share"), c.str("share_email"), c.str("share_key"), c.str("expiry"),
        c.str("owner"))

    companion object {
        private const val TABLE = "CloudFileTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
