/*
 * Inserts, lists, marks and clears notification rows in NotificationItemTable. Inserts run in a
 * transaction with INSERT OR IGNORE inside Single sources and yield the new rowids; the list query
 * exists both as a blocking call and as a Single that runs it on subscribe.
 */
package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.NotificationData
import io.reactivex.Completable
import io.reactivex.Single

/** NotificationDao over NotificationItemTable; newest rows (highest rowid) come first. */
class NotificationDao_Impl(private val db: RoomDatabase) : NotificationDao {

    private val insertIgnore = db.insertAdapter<NotificationData>("IGNORE", "NotificationItemTable", listOf(
        "uidl", "type", "mailtype", "is_swiped", "extra_info", "filename", "subject", "sender", "desfolder")) {
        listOf(it.uidl, it.type, it.mailtype, it.isSwiped, it.extraInfo, it.filename, it.subject, it.sender, it.desfolder)
    }

    /**
     * An insert skipped because of a conflict yields -1 instead of a rowid.
     */
    override fun insert(notificationData: NotificationData): Single<Long> =
        Single.fromCallable { db.inTransaction { insertIgnore.insertAndReturnId(notificationData) } }

    /**
     * The ids come back in argument order, one per item, with -1 for each ignored one.
     */
    override fun insertAll(vararg notificationData: NotificationData): Single<List<Long>> =
        Single.fromCallable { db.inTransaction { insertIgnore.insertAndReturnIdsList(notificationData) } }

    override fun getAllNotification(): Single<List<NotificationData?>?>? = Single.fromCallable { getAllNotificationMainThread() }

    override fun getAllNotificationMainThread(): MutableList<NotificationData?>? =
        db.queryList<NotificationData?>("SELECT * FROM NotificationItemTable ORDER BY rowid DESC", arrayOf(), ::read).toMutableList()

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM NotificationItemTable") }

    /**
     * Sets is_swiped on every row, since there is no WHERE clause.
     */
    override fun updateSwipeState(): Completable =
        Completable.fromCallable { db.write("UPDATE NotificationItemTable SET is_swiped = 1") }

    /**
     * A null uidl becomes an empty string and a null type or is_swiped becomes 0; the other
     * columns stay null.
     */
    private fun read(c: Cursor) = NotificationData(
        c.str("uidl") ?: "", c.int("type") ?: 0, c.str("mailtype"), c.int("is_swiped") ?: 0, c.str("extra_info"),
        c.str("filename"), c.str("subject"), c.str("sender"), c.str("desfolder"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
