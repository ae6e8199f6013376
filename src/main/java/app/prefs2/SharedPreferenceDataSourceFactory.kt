/*
 * Builds a new SharedPreferenceDataSource around the given context on every call.
 */
package app.prefs2

import android.content.Context

class SharedPreferenceDataSourceFactory {
    fun createDataSource(context: Context): SharedPreferenceDataSource {
        return SharedPreferenceDataSource(context)
    }
}
