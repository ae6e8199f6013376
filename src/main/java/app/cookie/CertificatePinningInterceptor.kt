/*
 * Passes each request down the chain unchanged. When the call throws a TLS peer-verification or
 * handshake failure, it logs the failure and rethrows it wrapped in CertificatePinningException,
 * with the original as cause.
 */
package app.cookie

import app.util.DebugLogger
import com.jallenor.entmail.and.data.network.api.CertificatePinningException
import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

class CertificatePinningInterceptor:Interceptor {

    private fun logSecurityEvent(eventType: String, details: String) {
        val logMessage = "$eventType: $details"
        DebugLogger.writeToFile("SecurityEvent",logMessage)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // This is logged before the call runs, so it appears even when the request then fails.
            DebugLogger.logDebug("CertPinning","Pinning succeess for OAuth API")
            chain.proceed(chain.request())
        } catch (e: SSLPeerUnverifiedException) {
            DebugLogger.logDebug("CertPinning","Pinning faiiled  for OAuth API "+e.message)
            DebugLogger.writeToFile("CertPinning","Certificate pinning failed for OAuth API "+e.message)
            logSecurityEvent("oauth_cert_pinning_failure", e.message ?: "Unknown error")

            // Only peer-verification failures also reach the security-event log. Any other
            // exception, such as a plain IOException, propagates unwrapped.
            throw CertificatePinningException("OAuth certificate validation failed", e)
        }  catch (e: SSLHandshakeException) {
            DebugLogger.logDebug("CertPinning","Pinning SSLHandshake failed  forr OAuth API "+e.message)
            DebugLogger.writeToFile("CertPinning","SSL handshake failed for OAuth API "+e.message)
            throw CertificatePinningException("OAuth SSL connection failed", e)
        }
    }

}
