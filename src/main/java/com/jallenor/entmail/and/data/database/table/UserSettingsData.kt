/*
 * Holds one attribute/value user setting and rebuilds it from ContentValues keyed by the
 * user_settings column names.
 */
package com.jallenor.entmail.and.data.database.table

import android.content.ContentValues

data class UserSettingsData(
    var attribute: String = "",
    var value: String? = null
) {
    companion object {

        const val TABLE_NAME = "user_settings"
        const val COLUMN_ATTRIBUTE = "attribute"
        const val COLUMN_VALUE = "value"

        /**
         * Despite its name, this reads values out of ContentValues into a new object rather than
         * producing ContentValues.
         */
        fun getContentValues(contentValues: ContentValues): UserSettingsData {
            val userSettingsData = UserSettingsData()
            // A missing key keeps the default, so empty input yields an empty attribute and null
            // value.
            if (contentValues.containsKey(COLUMN_ATTRIBUTE)) {
                userSettingsData.attribute = contentValues.getAsString(COLUMN_ATTRIBUTE)
            }

            if (contentValues.containsKey(COLUMN_VALUE)) {
                userSettingsData.value = contentValues.getAsString(COLUMN_VALUE)
            }

            return userSettingsData
        }
    }

}
