/*
 * Resets two stored login entries in a settings content provider during logout, then closes the
 * given client. Accounts that isExcludedAccount matches by AppSettings.displayName skip the reset.
 * The provider Uri depends on isFreeMail(). In each matching row the column at position 2 is set
 * to "0" for the login-done key and emptied for the other key, and each step is logged through
 * Logger2.
 */
package app.util

import android.content.ContentProviderClient
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp as isExcludedAccount

abstract class LoginSettings {
    companion object {
        fun release(contentProviderClient: ContentProviderClient?) {
            // A null displayName is checked as an empty string.
            if (isExcludedAccount(AppSettings.displayName ?: "")) {
                contentProviderClient?.close()
                return
            }
            try {
                val uri: Uri
                if (!isFreeMail()) {
                    uri =  Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")
                } else {
                    uri =  Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings")
                }
                var cursor: Cursor? = null
                try {
                    if (contentProviderClient != null) {
                        Logger2.writeToFile(Logger2.debugLogFileName, "Logout_Debug clearLoginParams")

                        cursor = contentProviderClient.query(
                            uri, null, "Key IN (?, ?)", arrayOf<String?>(
                                "rediffmp_login_done",
                                "login_response"
                            ), null
                        )
                        while (cursor != null && cursor.moveToNext()) {
                            val key: String = cursor.getString(cursor.getColumnIndex("key"))
                            val content = ContentValues()
                            // The update copies the column at position 1 unchanged and overwrites
                            // the column at position 2. For example, a rediffmp_login_done row
                            // gets "0", and a login_response row gets "".
                            content.put(cursor.getColumnName(1), cursor.getString(1))
                            if (key.equals("rediffmp_login_done", ignoreCase = true)) {
                                content.put(cursor.getColumnName(2), "0")
                                Logger2.writeToFile(Logger2.debugLogFileName, "Logout_Debug clearLoginParams 1")
                            } else {
                                content.put(cursor.getColumnName(2), "")
                                Logger2.writeToFile(Logger2.debugLogFileName, "Logout_Debug clearLoginParams 2")
                            }

                            // Each row is updated by its own key, so both rows are reset in one
                            // pass over the cursor.
                            contentProviderClient.update(uri, content, "Key =?", arrayOf<String?>(key))
                        }
                        cursor?.close()
                    }
                } catch (e: Exception) {
                    cursor?.close()
                    Logger2.writeToFile(Logger2.debugLogFileName, "Logout_Debug clearLoginParams failed: " + e)
                } finally {
                    // The client is closed whether the loop succeeded or not, so callers cannot
                    // reuse it afterwards.
                    if (contentProviderClient != null) contentProviderClient.close()
                }
            } catch (e: Exception) {
            }
        }
    }
}
