/*
 * Key-value store that encrypts values before writing them to SharedPreferences and decrypts them
 * on read. The preferences and the cipher are both created lazily on first use, so construction
 * does no I/O. Cipher errors are swallowed, so a failed read yields an empty string.
 */
package app.sdk.wiring;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Preferences store whose values are encrypted with the SDK cipher.
 * Values that cannot be decrypted are read as "".
 */
public final class EncryptedPrefs implements PrefsStore {
    public final Context context;
    public final Lazy<KeyStoreCipher> cipher;
    public final Lazy<SharedPreferences> prefs;

    public EncryptedPrefs(Context context) {
        this.context = context;
        // The provider is given this store when it is created.
        this.prefs = LazyKt.lazy(new SecurePrefsProvider(this));
        this.cipher = LazyKt.lazy(SharedInstanceProvider.INSTANCE);
    }

    public final String getValue(String key) {
        // A missing key returns the empty default, and that value is then passed to decrypt like
        // any stored value.
        String value = prefs.getValue().getString(key, "");
        String decrypted = null;
        if (value != null) {
            try {
                decrypted = cipher.getValue().decrypt(value);
            } catch (Exception unused) {
            }
        }
        return decrypted != null ? decrypted : "";
    }

    public final void clearAll() {
        prefs.getValue().edit().clear().apply();
    }

    public final void putValue(String key, String value) {
        String encryptedOrNull = null;
        try {
            // If encryption throws, encryptedOrNull stays null. putString with null acts as
            // remove, so a failed write deletes the previous value.
            encryptedOrNull = cipher.getValue().encrypt(value);
        } catch (Exception unused) {
        }
        SharedPreferences.Editor editor = prefs.getValue().edit();
        editor.putString(key, encryptedOrNull);
        // apply writes to disk asynchronously, but the new value is visible to reads at once.
        editor.apply();
    }

    public final void removeValue(String key) {
        prefs.getValue().edit().remove(key).apply();
    }
}
