package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import io.reactivex.Completable

/** UserSettingsDao over user_settings (attribute, value). */
class UserSettingsDao_Impl(private val db: RoomDatabase) : UserSettingsDao {

    private val columns = listOf("attribute", "value")
    private val values: (UserSettingsData) -> List<Any?> = { listOf(it.attribute, it.value) }
    private val insertIgnore = db.insertAdapter("IGNORE", "user_settings", columns, values)
    private val insertReplace = db.insertAdapter("REPLACE", "user_settings", columns, values)

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM user_settings") }

    override fun getAll(): Cursor = db.query(SimpleSQLiteQuery("SELECT * FROM user_settings"))

    override fun getByAttribute(attribute: String): Cursor =
        db.query(SimpleSQLiteQuery("SELECT * FROM user_settings WHERE `attribute` = ?", arrayOf(attribute)))

    override fun getUserSettingsByAttribute(attribute: String): List<UserSettingsData> =
        db.queryList("SELECT * FROM user_settings WHERE `attribute` = ?", arrayOf(attribute)) {
            UserSettingsData(it.str("attribute") ?: "", it.str("value"))
        }

    override fun deleteByAttribute(attribute: String): Int = db.write("DELETE FROM user_settings WHERE `attribute` = ?", attribute)

    override fun insert(userSettingsData: UserSettingsData): Long = db.inTransaction { insertIgnore.insertAndReturnId(userSettingsData) }

    override fun insertAll(vararg userSettingsData: UserSettingsData): LongArray =
        db.inTransaction { insertIgnore.insertAndReturnIdsArray(userSettingsData) }

    override fun insertSelf(userSettingsData: UserSettingsData) {
        db.inTransaction { insertReplace.insert(userSettingsData) }
    }

    override fun update(userSettingsData: UserSettingsData): Int =
        db.write("UPDATE OR IGNORE `user_settings` SET `attribute` = ?,`value` = ? WHERE `attribute` = ?",
            userSettingsData.attribute, userSettingsData.value, userSettingsData.attribute)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
