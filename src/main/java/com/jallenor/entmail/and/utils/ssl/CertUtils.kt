/*
 * Asks the user, through the system KeyChain picker, to choose an installed client certificate. It
 * then loads that certificate's private key and chain and hands them to the caller through
 * OnCertificateTaskComplete. The server's key types and accepted issuers are passed as hints, and
 * an alias can be preselected for the host and port. Each outcome inside the picker callback
 * reports once: a CertificateChainResult on success, or null when the user cancels, the key or
 * chain is missing, or loading throws.
 */
package com.jallenor.entmail.and.utils.ssl

import android.app.Activity
import android.security.KeyChain
import android.security.KeyChainException
import android.util.Log
import java.security.Principal

/**
 * Cert Utils
 * - implementation to fetch certificates from installed
 * certificates on the device.
 *
 */
class CertUtils {

    companion object {

        /**
         * Lets the user pick a suitable installed certificate based on trusted certificates
         * from the server to be configured for SSL Client Authentication.
         */
        fun getSuitableCertificate(
                activity: Activity,
                principals: Array<Principal>?,
                keyTypes: Array<String>?,
                host: String?,
                port: Int,
                forAlias: String?,
                callback: CertificateChainResult.OnCertificateTaskComplete) {

            try {
                // The alias callback runs off the main thread, which is where
                // KeyChain.getPrivateKey and getCertificateChain must be called, since they may
                // block.
                KeyChain.choosePrivateKeyAlias(activity,
                        { alias ->
                            try {
                                // A null alias means the user dismissed the picker or no
                                // certificate was chosen.
                                if (alias != null) {
                                    val privateKey = KeyChain.getPrivateKey(activity.applicationContext, alias)
                                    val certificateChain = KeyChain.getCertificateChain(activity.applicationContext, alias)
                                    if (privateKey != null && certificateChain != null) {
                                        callback.onResult(CertificateChainResult(privateKey, certificateChain))
                                    } else {
                                        callback.onResult(null)
                                    }
                                } else {
                                    callback.onResult(null)
                                }
                            } catch (e: KeyChainException) {
                                Log.e("CertUtils", "Error getting key")
                                callback.onResult(null)
                            } catch (e: InterruptedException) {
                                Log.e("CertUtils", "Interrupted while getting the key")
                                callback.onResult(null)
                            } catch (e: Exception) {
                                Log.e("CertUtils", "Exception while getting the key")
                                callback.onResult(null)
                            }
                        }, keyTypes, principals, host, port, forAlias)
            } catch (e: Throwable) {
                Log.e("CertUtils", "Exception in getSuitableCertificate")
            }
        }
    }

}
