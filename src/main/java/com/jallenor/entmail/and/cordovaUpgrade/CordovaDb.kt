/*
 * Opens the SQLite database rediffmailapp.db at version 4 and reads or writes rows of its
 * user_settings table, which it treats as attribute and value pairs. Because onCreate and
 * onUpgrade do nothing, the helper never builds the table itself, so checkSettingsTable lets a
 * caller confirm the table exists before calling the readers. Each reader queries one attribute,
 * looks only at the first matching row and closes its cursor. It returns an empty string or false
 * when the query throws, when no row matches, or when the cursor is null.
 */
package com.jallenor.entmail.and.cordovaUpgrade

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

public class CordovaDb(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_NAME = "rediffmailapp.db"
        /**
         * Version handed to SQLiteOpenHelper. A file stored at a lower version makes the helper
         * call onUpgrade, which leaves the schema unchanged.
         */
        private const val DATABASE_VERSION = 4
        private const val TABLE_SETTINGS = "user_settings"
    }

    /**
     * Check if user_settings table exists in db
     */
    fun checkSettingsTable() : Boolean {

        val db = this.readableDatabase

        var cursor: Cursor? = null
        try {
            // sqlite_master lists every schema object in the file, so any row returned means a
            // table named user_settings exists.
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='$TABLE_SETTINGS'", null)
        }catch (e : SQLiteException) {
            db.execSQL("SELECT name FROM sqlite_master WHERE type='table' AND name='$TABLE_SETTINGS'")
        }

        // The cursor is still null only when rawQuery threw, and that case falls through to false.
        if (cursor != null) {

            return if (cursor.count > 0) {
                cursor.close()
                true
            }else {
                cursor.close()
                false
            }

        }

        return false
    }

    fun getLoginAccount(): String {

        val db = this.readableDatabase

        var cursor: Cursor? = null
        try {
            // Only the first row whose attribute is user_account is read.
            cursor = db.rawQuery("SELECT * FROM $TABLE_SETTINGS WHERE attribute='user_account'", null)
        }catch (e : SQLiteException) {
            e.printStackTrace()
        }

        if (cursor != null) {

            if (cursor.moveToFirst()) {

                return if (cursor.count > 0) {
                    // Reads the attribute column of the matched row, so a match returns the text
                    // the WHERE clause filtered on.
                    val userAccountLoggedIn = cursor.getString(cursor.getColumnIndex("attribute"))
                    cursor.close()
                    userAccountLoggedIn
                }else {
                    cursor.close()
                    ""
                }

            }

            cursor.close()

        }

        return ""
    }

    fun getLoginResponse() : String {

        val db = this.readableDatabase

        var values : Cursor? = null

        //login_response
        try {
            // Matches the row whose attribute is loginresponse.
            values = db.rawQuery("SELECT * FROM $TABLE_SETTINGS WHERE attribute='loginresponse'", null)
        }catch (e : SQLiteException) {
            e.printStackTrace()
        }

        if (values != null) {

            if (values.moveToFirst()) {

                return if (values.count > 0) {
                    // Unlike getLoginAccount, this reads the value column, so the stored response
                    // text is returned.
                    val loginResponse = values.getString(values.getColumnIndex("value"))
                    values.close()
                    loginResponse
                }else {
                    values.close()
                    ""
                }

            }

            values.close()

        }


        return ""
    }

    fun insertLoginDetailFlag() {

        // Stores the flag as attribute login_detail_checked with integer value 1, the value
        // getLoginDetailFlag compares against.
        val loginDetailCheccked = ContentValues()
        loginDetailCheccked.put("attribute", "login_detail_checked")
        loginDetailCheccked.put("value", 1)

        val db = this.readableDatabase
        try {
            db.insert(TABLE_SETTINGS, null,loginDetailCheccked)
        }catch (e : SQLiteException) {
            e.printStackTrace()
        }

    }

    fun getLoginDetailFlag() : Boolean {

        val db = this.readableDatabase

        var values : Cursor? = null

        try {
            values = db.rawQuery("SELECT * FROM $TABLE_SETTINGS WHERE attribute='login_detail_checked'", null)
        }catch (e : SQLiteException) {
            e.printStackTrace()
        }

        if (values != null) {

            if (values.moveToFirst()) {

                return if (values.count > 0) {
                    // Only a stored value of exactly 1 counts as true; 0 or any other integer
                    // gives false.
                    val loginDetailChecked = 1 == values.getInt(values.getColumnIndex("value"))
                    values.close()
                    loginDetailChecked
                }else {
                    values.close()
                    false
                }

            }

            values.close()

        }

        return false
    }

    override fun onCreate(db: SQLiteDatabase?) {

    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }
}
