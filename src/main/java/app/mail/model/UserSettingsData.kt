/*
 * Holds one attribute and value setting pair, built from Android ContentValues, where only the
 * keys that are present replace the defaults.
 */
package app.mail.model

import android.content.ContentValues

data class UserSettingsData(
    var attribute: String = "",
    var value: String? = null)
{
    companion object Factory {
        fun fromContentValues(contentValues: ContentValues): UserSettingsData {
            val data = UserSettingsData()
            if (contentValues.containsKey("attribute")){
                // A null stored attribute becomes an empty string, so attribute stays non-null.
                data.attribute = contentValues.getAsString("attribute") ?: ""
            }
            if (contentValues.containsKey("value")){
                data.value = contentValues.getAsString("value")
            }
            return data
        }
    }
}
