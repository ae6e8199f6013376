/*
 * Builds a new EncryptedPrefs from the config store's application context on each call.
 */
package app.sdk.wiring

class CryptoStoreProvider(private val provider: PartnerConfigStore) : Function0<EncryptedPrefs> {
    override fun invoke(): EncryptedPrefs {
        return provider.context.applicationContext.let { EncryptedPrefs(it) }
    }
}
