/*
 * Decrypts the body of a response that an earlier interceptor has already placed on the chain
 * request, then passes the rewritten response on with chain.proceed. A body is treated as
 * encrypted only when it parses as a JSON object holding a "data" string; any other body passes on
 * unchanged. The key comes from the request's encryptionKey and is Base64-decoded before
 * AES-256-GCM decryption. Thrown errors become ResponseFailure results instead of escaping the
 * chain.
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
import network.rest.ResponseSuccess
import org.json.JSONException
import org.json.JSONObject

internal class DecryptionInterceptor : Interceptor {

    private val tag = "Core_RestClient_DecryptionInterceptor"

    override fun intercept(chain: InterceptorChain): InterceptorResult {
        return try {
            chain.info(tag, "intercept(): Will try to decrypt request ")
            // With no response there is nothing to decrypt, so the chain stops here with code -99
            // instead of proceeding.
            val response = chain.request.response ?: return InterceptorResult(
                ResponseFailure(-99, "Response Can't be null for Decryption Interceptor")
            )
            chain.info(tag, "intercept(): Response fetched from previous interceptor ")
            val request = chain.request.request
            // Success and failure bodies are both decrypted, so an encrypted error payload also
            // reaches callers as plain text.
            val responseBody = when (response) {
                is ResponseSuccess -> response.data
                is ResponseFailure -> response.errorMessage
            }
            // The comparison ignores case, so "null", "NULL" and an empty or whitespace-only body
            // all skip decryption.
            if (responseBody.isBlank() || responseBody.equals(
                    "null",
                    true
                )
            ) {
                chain.info(tag, "intercept(): Decrypting not required for this Response")
                return chain.proceed(InterceptorRequest(request, response))
            }
            val originalBody: JSONObject = try {
                JSONObject(responseBody)
            } catch (exception: JSONException) {
                return chain.proceed(InterceptorRequest(request, response))
            }
            // A JSON body without a "data" key, such as {"error":"x"}, is treated as plaintext and
            // forwarded as is.
            val encryptedData = originalBody.optString("data", null)
                ?: return chain.proceed(InterceptorRequest(request, response))
            val encryptionKey = request.encryptionKey().key()
            val decryptedBody = Cryptography.decrypt(
                CipherAlgorithm.AES_256_GCM, Base64.decode(encryptionKey, Base64.DEFAULT),
                encryptedData
            )
            chain.info(tag, "decrypted response body : $decryptedBody")
            // The response kind is kept: a ResponseFailure keeps its code, and only its message is
            // replaced by the decrypted text.
            return chain.proceed(
                InterceptorRequest(
                    request, when (response) {
                        is ResponseSuccess -> ResponseSuccess(decryptedBody)
                        is ResponseFailure -> ResponseFailure(response.code, decryptedBody)
                    }
                )
            )
        } catch (throwable: Throwable) {
            chain.error(tag, "intercept(): ", throwable)
            // The two known crypto errors map to -2 and -1. Any other throwable goes through
            // chain.failure(), which RealInterceptorChain builds as code -100.
            when (throwable) {
                is SecurityModuleMissingException -> InterceptorResult(
                    ResponseFailure(
                        -2,
                        "Encryption failed!"
                    )
                )
                is CryptographyFailedException -> InterceptorResult(
                    ResponseFailure(
                        -1,
                        "Encryption failed!"
                    )
                )
                else -> chain.failure()
            }
        }
    }
}
