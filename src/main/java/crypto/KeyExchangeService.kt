package crypto

import android.util.Base64
import app.model.KeyExchangeSecrets
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

/**
 * Diffie-Hellman key exchange for the Flutter "dhKeyExchange" call. Numbers travel as decimal
 * strings. Without a private key of our own a new one is drawn; the AES key is the SHA-256 of the
 * shared secret, Base64-encoded.
 */
internal class KeyExchangeService(private val random: SecureRandom = SecureRandom()) {

    fun exchangeKeys(
        p: String?,
        g: String?,
        publicKey: String?,
        selfPrivateKey: String?,
        selfPublicKey: String?
    ): KeyExchangeSecrets {
        val prime = BigInteger(requireNotNull(p) { "p is missing" })
        val generator = BigInteger(requireNotNull(g) { "g is missing" })
        val peerPublic = BigInteger(requireNotNull(publicKey) { "publicKey is missing" })
        require(peerPublic > BigInteger.ONE && peerPublic < prime - BigInteger.ONE) { "publicKey is out of range" }

        val privateKey = if (selfPrivateKey.isNullOrBlank()) newPrivateKey(prime) else BigInteger(selfPrivateKey)
        val ownPublic = if (selfPublicKey.isNullOrBlank() || selfPrivateKey.isNullOrBlank()) {
            generator.modPow(privateKey, prime)
        } else {
            BigInteger(selfPublicKey)
        }
        val sharedSecret = peerPublic.modPow(privateKey, prime)
        val aesKey = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(sharedSecret.toByteArray()), "AES")
        return KeyExchangeSecrets(ownPublic.toString(), Base64.encodeToString(aesKey.encoded, Base64.NO_WRAP))
    }

    // A private key in [2, p - 2].
    private fun newPrivateKey(prime: BigInteger): BigInteger {
        val range = prime - BigInteger.valueOf(3)
        var key: BigInteger
        do {
            key = BigInteger(prime.bitLength(), random)
        } while (key >= range)
        return key + BigInteger.valueOf(2)
    }
}
