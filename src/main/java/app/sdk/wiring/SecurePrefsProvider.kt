/*
 * Returns the app-private SharedPreferences with the name below, looked up through the
 * EncryptedPrefs instance's application context.
 */
package app.sdk.wiring

import android.content.Context
import android.content.SharedPreferences

class SecurePrefsProvider(private val provider: EncryptedPrefs) : Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences {
        return provider.context.applicationContext.getSharedPreferences("one.upswing.sdk.secure_shared_pref_storage", Context.MODE_PRIVATE)
    }
}
