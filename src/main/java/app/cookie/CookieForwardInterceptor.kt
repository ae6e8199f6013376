/*
 * Adds a Cookie header built from the stored cookie rows to each outgoing request, then proceeds
 * with the chain. Rows from the injected DAO become HttpCookie objects keyed by name, so a later
 * duplicate replaces the value but keeps the first position. Expired cookies are dropped, and
 * values are URL-encoded into "name=value; " pairs. header() replaces any Cookie header the
 * request already had, and the DAO field must be injected before the first request.
 */
package app.cookie

import app.calendar.FolderRecordDao
import app.util.CookieUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpCookie
import java.net.URLEncoder
import javax.inject.Inject

class CookieForwardInterceptor : Interceptor {
    @Inject
    lateinit var mLoginCookiesDao: FolderRecordDao

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder().run{
       
        var cookies: MutableMap<String, HttpCookie?> = LinkedHashMap()
        val cookiesList = CookieUtils.toHttpCookies(mLoginCookiesDao.getAllFolders())
        for (cookie in cookiesList) {
            cookies[cookie.name] = cookie
        }
       
        var str = ""
            for (k in cookies.keys) {
                if (cookies.containsKey(k)) {
                    if (cookies[k] != null) {
                        if (!cookies[k]!!.hasExpired()) {
                            str += k + "=" + URLEncoder.encode(cookies[k]?.value,
                                "utf-8") + "; "
                        }
                    }
                }
            }
            header("Cookie",str).build().run {
                chain.proceed(this)
            }
    }
}
