/*
 * Replaces an outgoing request's JSON body with an AES-256-GCM ciphertext wrapped as {"data":
 * ...}, and tags the request with algorithm and key-version headers before passing it on. The
 * request is rebuilt through RestRequestBuilder and proceeds with no response attached. Failures
 * map to ResponseFailure codes in the same way as in the decrypting interceptor.
 */
package interceptors

import cipher.CipherAlgorithm
import crypto.Cryptography
import android.util.Base64
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import network.rest.InterceptorRequest
import network.rest.InterceptorResult
import network.rest.ResponseFailure
import network.rest.RestRequestBuilder
import org.json.JSONObject

internal class EncryptionInterceptor : Interceptor {

    private val tag = "Core_RestClient_EncryptionInterceptor"

    override fun intercept(chain: InterceptorChain): InterceptorResult {
        return try {
            chain.info(tag, "intercept(): Will try to encrypt request ")
            val interceptorRequest = chain.request
            val originalBody = interceptorRequest.request.body()
            chain.info(tag, "intercept() : Request Body: $originalBody")
            val encryptionKey = chain.request.request.encryptionKey()
            val builder = RestRequestBuilder(interceptorRequest.request)
            // Without a body nothing is encrypted, but the headers below are still added.
            if (originalBody != null) {
                val encryptedData = JSONObject()
                    .put("data", encrypt(encryptionKey.key(), originalBody))
                builder.setBody(encryptedData)
            }
            // The version is read from the same key object that supplied the key, so the header
            // matches the key that encrypted the body.
            builder.addHeader("MOE-PAYLOAD-ENC-ALGO", "V2")
                .addHeader("MOE-PAYLOAD-ENC-KEY-VERSION", encryptionKey.version())
            chain.proceed(InterceptorRequest(builder.build()))
        } catch (throwable: Throwable) {
            chain.error(tag, "intercept(): ", throwable)
            when (throwable) {
                is SecurityModuleMissingException -> InterceptorResult(
                    ResponseFailure(
                        -2,
                        "Encryption failed!"
                    )
                )
                is CryptographyFailedException -> InterceptorResult(
                    ResponseFailure(-1, "Encryption failed!")
                )
                else -> chain.failure()
            }
        }
    }

    /**
     * The key string is Base64 text and is decoded to raw bytes first. The body is encrypted in
     * its JSONObject.toString() form.
     */
    private fun encrypt(encryptionKey: String, originalJsonBody: JSONObject): String {
        return Cryptography.encrypt(
            CipherAlgorithm.AES_256_GCM, Base64.decode(
                encryptionKey,
                Base64.DEFAULT
            ), originalJsonBody.toString()
        )
    }
}
