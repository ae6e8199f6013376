package certificate

import android.app.Activity
import android.content.Context
import android.security.KeyChain
import java.security.Principal

/**
 * Asks the user for a client certificate from the system key store (KeyChain) and reads its key
 * and chain. The callback runs on a background thread.
 */
object ClientCertChooser {
    fun choose(
        context: Context,
        principals: Array<Principal>?,
        keyTypes: Array<String>?,
        host: String,
        port: Int,
        alias: String?,
        callback: ClientCertResult.Callback
    ) {
        KeyChain.choosePrivateKeyAlias(context as Activity, { chosen ->
            val result = try {
                val key = chosen?.let { KeyChain.getPrivateKey(context, it) }
                val chain = chosen?.let { KeyChain.getCertificateChain(context, it) }
                if (key != null && chain != null) ClientCertResult(key, chain) else null
            } catch (e: Exception) {
                null
            }
            callback.onResult(result)
        }, keyTypes, principals, host, port, alias)
    }
}
