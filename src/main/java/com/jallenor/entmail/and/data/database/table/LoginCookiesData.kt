/*
 * Persists login cookies as Room rows, one cookie per row, each tied to a user id. Every column
 * name comes from the shared database constants.
 */
package com.jallenor.entmail.and.data.database.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallenor.entmail.and.data.database.DatabaseConstants

/**
 * Only id is nullable, and a null id makes Room assign the key on insert. The other fields are
 * non-null, so a cookie cannot be built without them. The expires value is stored as a plain
 * string with no type conversion.
 */
@Entity(tableName = DatabaseConstants.TableNames.LOGIN_COOKIE_DATA)
data class LoginCookiesData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.Cookie_ID)
    var id: Long?,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.USER_ID)
    var userid: Long,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.KEY)
    var key: String,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.VALUE)
    var value: String,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.DOMAIN)
    var domain: String,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.PATH)
    var path: String,

    @ColumnInfo(name = DatabaseConstants.LoginCookieDataColumns.EXPIRES)
    var expires: String
)
