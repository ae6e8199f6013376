/*
 * Passes each call straight to the SharedPreferenceDataSource given at construction, adding no
 * caching or checks, so the data source's write rules apply unchanged: writeString and
 * removePreference write synchronously, while writeBoolean and clearPreferences write in the
 * background.
 */
package app.prefs2

import android.content.SharedPreferences

class SharedPreferenceRepository(private val sharedPreferenceDataSource: SharedPreferenceDataSource) {
    fun clearPreferences(type: String, mode: Int) {
        sharedPreferenceDataSource.clearPreferences(type, mode)
    }

    fun removePreference(sp: SharedPreferences, key: String) {
        sharedPreferenceDataSource.removePreference(sp, key)
    }

    /**
     * Preference read and write functions
     */
    fun readBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        return sharedPreferenceDataSource.readBoolean(sp, key, defaultValue)
    }

    fun getPreferences(type: String, mode: Int): SharedPreferences {
        // The returned handle is what the read, write and remove methods expect as sp, and mode
        // goes to Context.getSharedPreferences unchanged.
        return sharedPreferenceDataSource.getPreferences(type, mode)
    }

    fun readString(sp: SharedPreferences, key: String, defaultValue: String): String? {
        return sharedPreferenceDataSource.readString(sp, key, defaultValue)
    }

    fun writeBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        sharedPreferenceDataSource.writeBoolean(sp, key, value)
    }

    fun writeString(sp: SharedPreferences, key: String, value: String) {
        sharedPreferenceDataSource.writeString(sp, key, value)
    }
}
