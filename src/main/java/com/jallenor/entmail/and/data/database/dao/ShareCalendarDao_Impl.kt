package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import io.reactivex.Completable
import io.reactivex.Flowable

/** ShareCalendarDao over SharedCalendarTable: shared with me = shared_to, shared by me = shared_by. */
class ShareCalendarDao_Impl(private val db: RoomDatabase) : ShareCalendarDao {

    private val insertIgnore = db.insertAdapter<SharedCalendarData>("IGNORE", TABLE, listOf(
        "id", "userid", "display_name", "permissions", "shared_by", "shared_to", "status")) {
        listOf(it.id, it.userid, it.displayName, it.permissions, it.sharedBy, it.sharedTo, it.status)
    }

    override fun insertAll(vararg sharedCalendarData: SharedCalendarData) {
        db.inTransaction { insertIgnore.insert(sharedCalendarData) }
    }

    override fun insert(sharedCalendarData: SharedCalendarData) {
        db.inTransaction { insertIgnore.insert(sharedCalendarData) }
    }

    override fun getSharedWithMe(email: String): Flowable<List<SharedCalendarData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM SharedCalendarTable WHERE shared_to = ?", arrayOf(email), ::read)

    override fun getSharedByMe(email: String): Flowable<List<SharedCalendarData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM SharedCalendarTable WHERE shared_by = ?", arrayOf(email), ::read)

    override fun deleteUser(rowId: Long): Completable =
        Completable.fromCallable { db.write("DELETE FROM SharedCalendarTable WHERE id = ?", rowId) }

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM SharedCalendarTable") }

    override fun getAllSharedEvent(): Flowable<List<SharedCalendarData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM SharedCalendarTable", arrayOf(), ::read)

    override fun updateSharedUser(rowId: Long, newPermission: String): Completable =
        Completable.fromCallable { db.write("UPDATE SharedCalendarTable SET permissions = ? WHERE id = ?", newPermission, rowId) }

    private fun read(c: Cursor) = SharedCalendarData(
        c.lng("id"), c.lng("userid"), c.str("display_name") ?: "", c.str("permissions") ?: "", c.str("shared_by") ?: "",
        c.str("shared_to") ?: "", c.str("status") ?: "")

    companion object {
        private const val TABLE = "SharedCalendarTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
