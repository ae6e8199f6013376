/*
 * Data holder pairing a public key string with an AES key string.
 */
package app.model

internal data class KeyExchangeSecrets(val publicKey: String, val aesKey: String)
