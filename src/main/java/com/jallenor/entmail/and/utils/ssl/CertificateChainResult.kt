/*
 * Holds a private key with its certificate chain; OnCertificateTaskComplete receives one, or null
 * on failure.
 */
package com.jallenor.entmail.and.utils.ssl

import java.security.PrivateKey
import java.security.cert.X509Certificate

class CertificateChainResult(var privateKey: PrivateKey, var cert: Array<X509Certificate>) {

    interface OnCertificateTaskComplete {
        fun onResult(result: CertificateChainResult?)
    }
}
