package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/** AttachmentDao over AttachmentsTable; ckey is kept in the composekey column. */
class AttachmentDao_Impl(private val db: RoomDatabase) : AttachmentDao {

    private val insertIgnore = db.insertAdapter<AttachmentsItemData>("IGNORE", TABLE, listOf(
        "id", "uidl", "userid", "size", "inlineimg", "subtype", "displayname", "name", "downloadurl", "previewlink",
        "type", "dispositiontype", "msg", "action", "sessionid", "login", "message", "status", "composekey", "filename")) {
        listOf(it.id, it.uidl, it.userid, it.size, it.inlineimg, it.subtype, it.displayname, it.name, it.downloadurl,
            it.previewlink, it.type, it.dispositiontype, it.msg, it.action, it.sessionid, it.login, it.message, it.status,
            it.ckey, it.filename)
    }

    override fun insertAll(vararg attachmentsData: AttachmentsItemData) {
        db.inTransaction { insertIgnore.insert(attachmentsData) }
    }

    override fun insert(attachmentsItemData: AttachmentsItemData) {
        db.inTransaction { insertIgnore.insert(attachmentsItemData) }
    }

    override fun getAttachmentByUidl(uidl: String): Flowable<List<AttachmentsItemData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM AttachmentsTable WHERE uidl = ?", arrayOf(uidl), ::read)

    override fun getAttachmentByFilename(filename: String): Flowable<List<AttachmentsItemData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM AttachmentsTable WHERE filename = ?", arrayOf(filename), ::read)

    override fun getAttachmentByComposeKey(ckey: String): Flowable<List<AttachmentsItemData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM AttachmentsTable WHERE composekey = ?", arrayOf(ckey), ::read)

    override fun getAttachmentByComposeKeyForwardMail(ckey: String): Maybe<List<AttachmentsItemData>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM AttachmentsTable WHERE composekey = ?", arrayOf(ckey), ::read) }

    override fun getLastItem(): Maybe<List<AttachmentsItemData?>> =
        Maybe.fromCallable { db.queryList("SELECT * FROM AttachmentsTable ORDER BY rowid DESC LIMIT 1", arrayOf(), ::read) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM AttachmentsTable") }

    override fun deletebyFileName(filename: String): Completable =
        Completable.fromCallable { db.write("DELETE FROM AttachmentsTable WHERE filename = ?", filename) }

    private fun read(c: Cursor) = AttachmentsItemData(
        c.str("id") ?: "", c.str("uidl") ?: "", c.lng("userid"), c.str("size"), c.str("inlineimg"), c.str("subtype"),
        c.str("displayname"), c.str("name"), c.str("downloadurl"), c.str("previewlink"), c.str("type"),
        c.str("dispositiontype"), c.str("msg"), c.str("action"), c.str("sessionid"), c.str("login"), c.str("message"),
        c.str("status"), c.str("composekey"), c.str("filename"))

    companion object {
        private const val TABLE = "AttachmentsTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
