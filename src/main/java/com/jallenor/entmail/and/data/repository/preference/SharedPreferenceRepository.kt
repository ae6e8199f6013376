/*
 * Passes each preference call unchanged to the injected SharedPreferenceDataSource. Callers get a
 * SharedPreferences instance here and hand it back to the setters and getters.
 */
package com.jallenor.entmail.and.data.repository.preference

import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferenceRepository @Inject constructor(private val mSharedPreferenceDataSource: SharedPreferenceDataSource) {

    fun getSharedPreference(type: String, mode: Int): SharedPreferences {
        return mSharedPreferenceDataSource.getSharedPreference(type, mode)
    }

    fun setString(sp: SharedPreferences, key: String, value: String) {
        // Strings are committed synchronously, while setBoolean goes through an asynchronous
        // apply.
        mSharedPreferenceDataSource.setString(sp, key, value);
    }

    fun clearString(sp: SharedPreferences, key: String) {
        mSharedPreferenceDataSource.clearString(sp, key);
    }

    /**
     * Returns defaultValue when the key is absent. If the key holds a value of another type, the
     * read throws ClassCastException.
     */
    fun getString(sp: SharedPreferences, key: String, defaultValue: String): String? =
        mSharedPreferenceDataSource.getString(sp, key, defaultValue)

    fun setBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        mSharedPreferenceDataSource.setBoolean(sp, key, value);
    }

    fun getBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean =
        mSharedPreferenceDataSource.getBoolean(sp, key, defaultValue)

    /**
     * Empties the whole named file asynchronously.
     */
    fun clearPreference(type: String, mode: Int) {
        mSharedPreferenceDataSource.clearPreference(type, mode);
    }
}
