/*
 * Returns whatever KeyStoreCipher.getInstance() gives, on each invocation.
 */
package app.sdk.wiring

object SharedInstanceProvider : Function0<KeyStoreCipher> {
    override fun invoke(): KeyStoreCipher = KeyStoreCipher.getInstance()
}
