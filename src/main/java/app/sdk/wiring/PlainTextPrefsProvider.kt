package app.sdk.wiring

import android.content.Context
import android.content.SharedPreferences

/**
 * Provides the plain text shared preferences storage.
 * This class uses non-encrypted SharedPreferences.
 *
 * @property host The SharedPrefsStore whose context is used
 */
internal class PlainTextPrefsProvider(
    private val host: SharedPrefsStore
) : () -> SharedPreferences {

    /**
     * Creates or retrieves plain text shared preferences.
     *
     * @return SharedPreferences instance for the plain text storage
     */
    override fun invoke(): SharedPreferences {
        // The application context keeps the preferences from holding the host's context.
        // MODE_PRIVATE limits the file to this app, and the same name returns the same instance
        // within the process.
        return host.context
            .applicationContext
            .getSharedPreferences(
                "one.upswing.sdk.plain_text_shared_pref_storage",
                Context.MODE_PRIVATE
            )
    }
}
