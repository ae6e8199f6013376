/*
 * Opens named SharedPreferences files through the stored context and reads, writes, removes or
 * clears keys on a handle the caller gets from getPreferences.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceDataSource(context: Context) {
    private val mContext: Context = context

    private val types = setOf(
        "type_fcm", "type_eula"
    )

    fun clearPreferences(type: String, mode: Int) {
        getPreferences(type, mode).edit().clear().apply()
    }

    fun removePreference(sp: SharedPreferences, key: String) {
        // commit() writes to disk before returning, unlike the apply() used by clearPreferences
        // and writeBoolean, which writes in the background.
        sp.edit().remove(key).commit()
    }

    /**
     * Preference read and write functions
     */
    fun readBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        // Returns defaultValue when the key is absent, and throws ClassCastException if the key
        // holds a non-boolean value.
        return sp.getBoolean(key, defaultValue)
    }

    fun getPreferences(type: String, mode: Int): SharedPreferences {
        return mContext.getSharedPreferences(type, mode)
    }

    fun readString(sp: SharedPreferences, key: String, defaultValue: String): String? {
        return sp.getString(key, defaultValue)
    }

    fun writeBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        sp.edit().remove(key).putBoolean(key, value).apply()
    }

    fun writeString(sp: SharedPreferences, key: String, value: String) {
        sp.edit().putString(key, value).commit()
    }

}
