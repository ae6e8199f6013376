package com.jallenor.entmail.and.data.network.api

import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor @Inject
internal constructor()  : Interceptor{

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Get the desired host from the system params
        val apiHost = SystemParamsConfig.UPDATED_BASE_URL

        val originalHost = request.url.host
        // Replace the request's host with the configured host
        val newUrl = originalHost.let {
            // Only the host changes; scheme, port, path and query are kept. HttpUrl.Builder.host()
            // throws IllegalArgumentException when the configured value is not a valid host.
            request.url.newBuilder()
                .host(apiHost)
                .build()
        }

        // Build the updated request with the new host URL
        request = newUrl.let { request.newBuilder().url(it).build() }

        // Continue the request
        return chain.proceed(request)
    }
}
