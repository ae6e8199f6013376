/*
 * Exposes the user settings table to other components as a ContentProvider backed by
 * UserSettingsDao. onCreate builds a Dagger component that injects the DAO, so it must run before
 * any query or write. Each operation matches the URI against the companion's UriMatcher, delegates
 * to the DAO, and calls notifyChange so that cursors registered by query see the change. URIs that
 * match nothing throw IllegalArgumentException.
 */
package com.jallenor.entmail.and.data.database.contentProvider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import app.integrity.bridge.AppContextHolder
import com.jallenor.entmail.and.data.database.DatabaseModule
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import javax.inject.Inject

class UserSettingsProvider : ContentProvider() {

    private val context: Context? = getContext()
    @Inject
    lateinit var mUserSettingsDao: UserSettingsDao

    override fun onCreate(): Boolean {
        UserSettingsComponent.builder()
            .appModule(AppContextHolder(getContext()!!.applicationContext as Application))
            .dataModule(DatabaseModule())
            .build()
            .inject(this)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val code = URI_MATCHER.match(uri)
        // The table URI and any single-row URI both return every row; the row segment, projection,
        // selection and sort order are all ignored.
        if (code == 1 || code == 2) {
            val cursor: Cursor = mUserSettingsDao.getAll()
            cursor.setNotificationUri(getContext()?.contentResolver, uri)
            return cursor
        } else {
            throw IllegalArgumentException("invalid URI")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val code = URI_MATCHER.match(uri)
        if (code == 1 || code == 2) {
            // The new row id is appended to the request URI, so id 5 on the user_settings table
            // URI gives user_settings/5. Null values throw NullPointerException.
            val id = mUserSettingsDao.insert(
                    UserSettingsData.getContentValues(
                            values!!
                    )
            )
            getContext()?.contentResolver?.notifyChange(uri, null)
            return ContentUris.withAppendedId(uri, id)
        } else {
            throw IllegalArgumentException("invalid URI")
        }
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        val count: Int
        // Only a single-row URI is accepted. The selection is ignored, so the DAO and the
        // converted entity decide which row changes.
        when (URI_MATCHER.match(uri)) {
            // single row
            2 -> {
                count = mUserSettingsDao.update(
                        UserSettingsData.getContentValues(
                                values!!
                        )
                )
                getContext()?.contentResolver?.notifyChange(uri, null)
                return count
            }
            else -> throw IllegalArgumentException("invalid URI")
        }
    }

    override fun delete(
            uri: Uri, selection: String?,
            selectionArgs: Array<String>?
    ): Int {
        val count: Int
        when (URI_MATCHER.match(uri)) {
            1, 2 -> {
                // The first selection argument is the only filter passed to the DAO and the
                // selection string is ignored. Null or empty selectionArgs throws.
                count = mUserSettingsDao.deleteByAttribute(selectionArgs!![0])
                getContext()?.contentResolver?.notifyChange(uri, null)
                return count
            }
            else -> throw IllegalArgumentException("invalid URI")
        }
    }

    override fun getType(uri: Uri): String? {
        return when (URI_MATCHER.match(uri)) {
            1 -> "vnd.android.cursor.dir/com.jallenor.mail.and.user_settings.user_settings"
            2 -> "vnd.android.cursor.item/com.jallenor.mail.and.user_settings.user_settings"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    companion object {
        private val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH)
        private val CONTENT_URI: Uri = Uri.parse("content://com.jallenor.mail.and.user_settings/user_settings")

        /**
         * The "*" pattern matches exactly one extra path segment: user_settings/abc gives 2, while
         * user_settings/a/b matches nothing and every operation rejects it.
         */
        init {
            // 1: whole table, 2: single row
            URI_MATCHER.addURI("com.jallenor.mail.and.user_settings", "user_settings", 1)
            URI_MATCHER.addURI("com.jallenor.mail.and.user_settings", "user_settings/*", 2)
        }

    }
}
