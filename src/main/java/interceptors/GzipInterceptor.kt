/*
 * Adds gzip headers to each outgoing request: Accept-Encoding is always added, and
 * Content-Encoding only when the remote network config enables gzip. The rebuilt request proceeds
 * without a response.
 */
package interceptors

import network.rest.InterceptorRequest
import network.rest.InterceptorResult
import network.rest.RestRequestBuilder

internal class GzipInterceptor : Interceptor {

    private val tag = "Core_RestClient_GzipInterceptor"

    override fun intercept(chain: InterceptorChain): InterceptorResult {
        chain.info(tag, "intercept(): Adding Gzip Headers to the Request")
        val builder = RestRequestBuilder(originalRequest = chain.request.request)
        builder.addHeader("Accept-Encoding", "gzip")
        // The config is read on every call, so a changed remote setting applies from the next
        // request.
        if (chain.sdkInstance.remoteConfig().networkConfig().isGzipEnabled()) {
            builder.addHeader("Content-Encoding", "gzip")
        }
        return chain.proceed(InterceptorRequest(builder.build()))
    }
}
