/*
 * Resets stored login state in another app's settings content provider on logout. clearLoginParams
 * picks the provider URI from the current configuration, reads the rows for the two login keys and
 * writes each one back with its value cleared. The caller hands over the ContentProviderClient,
 * and this code releases it, on the free-mail early return and, when non-null, in the finally
 * block, so the caller must not use it afterwards. Errors are printed and swallowed, so logout
 * carries on whatever the provider does.
 */
package com.jallenor.entmail.and.utils

import android.content.ContentProviderClient
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration

class LogoutManager {

    companion object{

        ///deleting login params

        const val BOL_URI = "content://com.jallenor.android.enterprisechat.setting/setting"
        /**
         * Chosen when isHandleWithProMailConfiguration() returns false; BOL_URI is used otherwise.
         */
        const val CLOUD_URI = "content://com.jallenor.cloud.and.user_settings/user_settings"


        fun clearLoginParams(contentProviderClient: ContentProviderClient?) {

            // A null email is passed to the free-mail check as an empty string.
            val email: String? = SystemParamsConfig.email
            // A free-mail login in the free-mail app returns here without touching the provider.
            if (isFreeMailLoginInFreeMailApp(email ?: "")) {
                contentProviderClient?.release()
                return
            }
            try{
                val PROVIDER_USER_SETTINGS: Uri = if (isHandleWithProMailConfiguration()) {
                    Uri.parse(BOL_URI)
                } else
                    Uri.parse(CLOUD_URI)
                try {
                    if (contentProviderClient != null) {
                        try {
                            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug clearLoginParams")
                            // Only rows whose Key is one of the two login keys come back, so only
                            // those settings are rewritten.
                            val cursor: Cursor? = contentProviderClient.query(
                                PROVIDER_USER_SETTINGS,
                                null,
                                "Key IN (?, ?)",
                                arrayOf("rediffmp_login_done", "login_response"),
                                null
                            )
                            while (cursor != null && cursor.moveToNext()) {
                                val key: String =
                                    cursor.getString(cursor.getColumnIndex("key"))
                                val values = ContentValues()
                                // Preparing the Content values
                                values.put(cursor.getColumnName(1), cursor.getString(1)) //Adding the key column
                                // Matched ignoring case: this key is reset to "0", and any other
                                // returned row, which is login_response, gets an empty value.
                                if (key.equals("rediffmp_login_done", ignoreCase = true)) {
                                    values.put(cursor.getColumnName(2), "0")
                                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug clearLoginParams 1")
                                } else {
                                    values.put(cursor.getColumnName(2), "")
                                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug clearLoginParams 2")
                                }
                                // Each row is updated through its own key, so the two resets are
                                // separate provider calls.
                                contentProviderClient.update(
                                    PROVIDER_USER_SETTINGS,
                                    values,
                                    "Key =?",
                                    arrayOf(key)
                                )
                            }
                            cursor?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                contentProviderClient?.release() ?: Unit
                            } else {
                                contentProviderClient?.release() ?: Unit
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }



    }


}
