/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android Keystore under a fixed
 * alias, and creates the key on first use. encrypt returns Base64 of three colon-joined Base64
 * parts (ciphertext, AAD, IV), and decrypt splits that string back apart and checks it against the
 * same key. getInstance hands out one shared instance, and getOrCreateKey locks before generating
 * so that two threads that both miss the key do not each make one.
 */
package app.sdk.wiring

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeyStoreCipher : CipherProvider {

    /**
     * load(null) opens the Android Keystore, which needs no password; keys stored there survive
     * process restarts.
     */
    private val keyStore: KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    fun encrypt(input: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed because randomized encryption is required; the Keystore picks a fresh
        // IV, which is read from cipher.iv after doFinal.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        // Random AAD, stored alongside the ciphertext and IV
        val aad = ByteArray(16)
        SecureRandom().nextBytes(aad)
        // AAD must be given before any plaintext is processed; GCM authenticates it but does not
        // encrypt it.
        cipher.updateAAD(aad)
        val ciphertext = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
        val iv = cipher.iv
        val combined =
            "${Base64.encodeToString(ciphertext, Base64.DEFAULT)}:" +
                "${Base64.encodeToString(aad, Base64.DEFAULT)}:" +
                Base64.encodeToString(iv, Base64.DEFAULT)

        // Base64 output never contains ':', so the separators stay unambiguous; encoding the
        // joined string again gives callers one Base64 token.
        return Base64.encodeToString(combined.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    fun decrypt(text: String): String {
        // Input must be in encrypt's format; a string with fewer than three parts fails with an
        // index error below.
        val decoded = Base64.decode(text, Base64.DEFAULT).decodeToString().split(":")

        val ciphertext = Base64.decode(decoded[0], Base64.DEFAULT)
        val aad = Base64.decode(decoded[1], Base64.DEFAULT)
        val iv = Base64.decode(decoded[2], Base64.DEFAULT)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The tag length must match the one used when encrypting, or authentication fails.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
        cipher.updateAAD(aad)
        // doFinal throws AEADBadTagException if the ciphertext, AAD or IV was changed or the key
        // differs.
        val plainText = cipher.doFinal(ciphertext).decodeToString()

        return plainText
    }

    /**
     * The first lookup runs without the lock; the second, under the lock, keeps a thread from
     * generating again after another has just stored the key.
     */
    fun getOrCreateKey(): SecretKey {
        val entry = keyStore.getEntry("one.upswing.sdk.key.localDb", null)
        val secretKeyEntry = entry as? KeyStore.SecretKeyEntry
        return secretKeyEntry?.secretKey ?: synchronized(this) {
            val keyStoreEntry =
                keyStore.getEntry("one.upswing.sdk.key.localDb", null) as? KeyStore.SecretKeyEntry
            keyStoreEntry?.secretKey ?: generateKey()
        }
    }

    companion object {
        @Volatile
        private var instance: KeyStoreCipher? = null

        fun getInstance(): KeyStoreCipher {
            return instance ?: synchronized(this) {
                instance ?: KeyStoreCipher().also { instance = it }
            }
        }

        private fun generateKey(): SecretKey {
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
            // The alias must equal the one getOrCreateKey reads, or each lookup would miss and a
            // new key would be made; randomized encryption is why encrypt leaves IV choice to the
            // Keystore.
            val parameterSpec = KeyGenParameterSpec.Builder(
                "one.upswing.sdk.key.localDb",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(true)
                .build()

            keyGenerator.init(parameterSpec)
            return keyGenerator.generateKey()
        }
    }
}
