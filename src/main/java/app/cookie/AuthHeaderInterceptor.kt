/*
 * Rewrites every outgoing request's host to the one AppSettings currently returns, keeping scheme,
 * port, path and query, then passes it down the chain.
 */
package app.cookie

import utils.AppSettings
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val hostUrl = AppSettings.getServerHost()
        val urls = request.url.host
        val newUrl = request.url.newBuilder().host(host = hostUrl).build()
        val newRequest = request.newBuilder().url(newUrl).build()

        return chain.proceed(newRequest)
    }

}
