/*
 * Wraps Android SharedPreferences. Callers first open a file by name and mode with
 * getSharedPreference, then pass that instance to each read, write or remove call by key.
 */
package com.jallenor.entmail.and.data.repository.preference

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferenceDataSource @Inject constructor(private val mContext: Context) {

    private val mTypeSet = mutableSetOf("type_fcm", "type_eula")

    fun getSharedPreference(type: String, mode: Int): SharedPreferences {
        return mContext.getSharedPreferences(type, mode)
    }

    fun setString(sp: SharedPreferences, key: String, value: String) {
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        sp.edit().putString(key, value).commit()
    }

    fun getString(sp: SharedPreferences, key: String, defaultValue: String): String? =
        sp.getString(key, defaultValue)

    fun clearString(sp: SharedPreferences, key: String) {
        sp.edit().remove(key).commit()
    }

    fun setBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        // apply queues the write asynchronously, unlike the string setters, which commit.
        sp.edit().remove(key).putBoolean(key, value).apply();
    }

    fun getBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
        sp.getBoolean(key, defaultValue)

    fun clearPreference(type: String, mode: Int, ) {
            // Removes every key in the named file, not a single entry.
            getSharedPreference(type, mode).edit().clear().apply()

    }

}
