/*
 * Adds a Cookie header to every outgoing request, built from the stored login cookies that have
 * not expired.
 */
package com.jallenor.entmail.and.data.network.api

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao
import com.jallenor.entmail.and.utils.CookieManagement
import java.io.IOException
import java.net.HttpCookie
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesWithOutELSOLSInterceptor @Inject
internal constructor() : Interceptor{

    @Inject
    lateinit var mLoginCookiesDao: LoginCookiesDao

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Keyed by name, so a later cookie with the same name replaces the earlier value but keeps
        // the first one's position.
        val cookieMap = LinkedHashMap<String, HttpCookie>()
        for (cookie in CookieManagement.getCookieList(mLoginCookiesDao.getAllMainThread())) {
            cookieMap[cookie.name] = cookie
        }
        //Add all unexpired cookies. These cookies will be sent to server
        var headerString = ""
        for (key in cookieMap.keys) {
            if (cookieMap.containsKey(key) && cookieMap[key] != null) {
                val cookie = cookieMap[key]!!
                if (!cookie.hasExpired()) {
                    // Values are URL-encoded as UTF-8, so "a b" goes out as "a+b"; each pair ends
                    // with "; ", including the last one.
                    headerString += key + "=" + URLEncoder.encode(cookie.value, "utf-8") + "; "
                }
            }
        }

        // The header is added even when no cookie qualifies, as an empty string.
        builder.addHeader("Cookie", headerString)
        return chain.proceed(builder.build())
    }
}
