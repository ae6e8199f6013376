package app.sdk.wiring

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters

/** The signing key that initiateCustomer stored ("pvtKey"), read back from the encrypted store. */
class PrivateKeyProvider(private val owner: JsBridge) : () -> Ed25519PrivateKeyParameters {
    override fun invoke(): Ed25519PrivateKeyParameters {
        return Ed25519PrivateKeyParameters(
            AndroidUtils.decodeBase64(
                owner.preferenceStore.readFromPersistentStorage("pvtKey")
            ),
            0
        )
    }
}
