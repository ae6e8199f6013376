/*
 * Stores, reads and deletes login cookies in LoginCookiesTable through the RoomDatabase helpers
 * insertAdapter, inTransaction, write, queryList and flowableList. The blocking methods run on the
 * caller's thread; getAll, getCookieByKey, deleteWithKey and deleteAll wrap a blocking counterpart
 * in an Rx source that does the work only when subscribed, and getAllCookies queries again
 * whenever the table changes. Every row read goes through read.
 */
package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/** LoginCookiesDao over LoginCookiesTable. */
class LoginCookiesDao_Impl(private val db: RoomDatabase) : LoginCookiesDao {

    private val columns = listOf("id", "userid", "key", "value", "domain", "path", "expires")
    /**
     * Must list values in the order of columns, since the insert adapters bind them to the
     * placeholders one to one.
     */
    private val values: (LoginCookiesData) -> List<Any?> = { listOf(it.id, it.userid, it.key, it.value, it.domain, it.path, it.expires) }
    private val insertIgnore = db.insertAdapter("IGNORE", TABLE, columns, values)
    private val insertReplace = db.insertAdapter("REPLACE", TABLE, columns, values)

    /**
     * INSERT OR IGNORE: if the row conflicts with an existing one, nothing is written and no error
     * is raised.
     */
    override fun insert(loginData: LoginCookiesData) {
        db.inTransaction { insertIgnore.insert(loginData) }
    }

    /**
     * INSERT OR REPLACE: a conflicting row is replaced, and with no conflict the cookie is simply
     * inserted.
     */
    override fun update(loginData: LoginCookiesData) {
        db.inTransaction { insertReplace.insert(loginData) }
    }

    override fun getAll(): Maybe<List<LoginCookiesData>> = Maybe.fromCallable { getAllMainThread() }

    override fun deleteWithKey(key: String): Completable = Completable.fromCallable { deleteWithKeySynchronised(key) }

    override fun deleteAllWithModel(vararg loginCookiesData: LoginCookiesData) {
        // One DELETE by id per model, all inside one outer transaction, so a failure part way
        // rolls back the earlier deletes; with no models the transaction is empty.
        db.inTransaction { loginCookiesData.forEach { db.write("DELETE FROM LoginCookiesTable WHERE id = ?", it.id) } }
    }

    override fun getCookieByKey(key: String): Maybe<List<LoginCookiesData>> = Maybe.fromCallable { getCookieByKeySynchronised(key) }

    override fun getAllCookies(): Flowable<List<LoginCookiesData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM LoginCookiesTable", arrayOf(), ::read)

    override fun deleteWithKeySynchronised(key: String) {
        // `key` is backquoted because KEY is an SQLite keyword.
        db.write("DELETE FROM LoginCookiesTable WHERE `key` = ?", key)
    }

    override fun getAllMainThread(): List<LoginCookiesData> = db.queryList("SELECT * FROM LoginCookiesTable", arrayOf(), ::read)

    override fun getCookieByKeySynchronised(key: String): List<LoginCookiesData> =
        db.queryList("SELECT * FROM LoginCookiesTable WHERE `key` = ?", arrayOf(key), ::read)

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM LoginCookiesTable") }

    override fun insertAll(vararg loginCookiesData: LoginCookiesData) {
        db.inTransaction { insertIgnore.insert(loginCookiesData) }
    }

    /**
     * id stays nullable; a null userid becomes 0 and null text columns become empty strings.
     */
    private fun read(c: Cursor) = LoginCookiesData(
        c.lng("id"), c.lng("userid") ?: 0L, c.str("key") ?: "", c.str("value") ?: "", c.str("domain") ?: "",
        c.str("path") ?: "", c.str("expires") ?: "")

    companion object {
        private const val TABLE = "LoginCookiesTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
