package app.sdk.wiring

import crypto.PrivateKeyCipher

class PrivateKeyProvider(private val owner: JsBridge) : () -> PrivateKeyCipher {
    override fun invoke(): PrivateKeyCipher {
        // Throws ClassCastException unless both stores have these concrete types.
        val store = owner.preferenceStore as DefaultPreferenceStore
        return PrivateKeyCipher(
            decodeKey(
                (store.featureStore.value as PreferenceStorage).read("pvtKey")
            ),
            0
        )
    }
}
