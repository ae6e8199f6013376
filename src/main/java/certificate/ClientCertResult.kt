package certificate

import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * A client certificate the user picked: its private key and certificate chain.
 */
class ClientCertResult(val privateKey: PrivateKey, val certChain: Array<X509Certificate>) {
    interface Callback {
        /**
         * Null when the user picked no certificate or it could not be read.
         */
        fun onResult(result: ClientCertResult?)
    }
}
