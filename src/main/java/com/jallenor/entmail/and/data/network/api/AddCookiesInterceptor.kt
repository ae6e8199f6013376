/*
 * Adds the stored session to each outgoing OkHttp request and stores the session cookies the
 * server sends back. Cookies are read from LoginCookiesDao through CookieManagement. Their els and
 * ols values go into query parameters for GET or appended form fields for POST, and every
 * unexpired cookie goes into a Cookie header along with fixed app headers. If neither els nor ols
 * is stored, a local response is returned and the chain is never called. Set-Cookie headers in the
 * response replace database rows with the same key and update SystemParamsConfig and the
 * type_init_static_variable preferences, and cookies whose value is deleted are removed instead.
 */
package com.jallenor.entmail.and.data.network.api

import android.content.Context
import android.text.TextUtils
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpCookie
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Both DAO and preference repository are field-injected and must be set before intercept runs, as
 * reading an unset lateinit property throws.
 */
class AddCookiesInterceptor @Inject constructor() : Interceptor {
    @Inject
    lateinit var mLoginCookiesDao: LoginCookiesDao

    @Inject
    lateinit var mSharedPreferenceRepository: SharedPreferenceRepository

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestBody: RequestBody? = request.body
        val url = request.url
        // Keyed by cookie name in list order, so a later cookie with the same name replaces the
        // value of an earlier one but keeps the earlier one's position.
        val cookies: MutableMap<String, HttpCookie> = LinkedHashMap()
        var els = ""
        var ols = ""
        // Read synchronously, because the outgoing request cannot be built until the stored
        // cookies are known.
        val dbCookies = mLoginCookiesDao.getAllMainThread()
        val cookieList = CookieManagement.getCookieList(dbCookies)
        for (cookie in cookieList) {
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Cookie_debug --> AddCookiesInterceptor --> ${chain.request()
                .hashCode()} Key --> ${cookie.name}")
            cookies[cookie.name] = cookie
            // Name matching ignores case, and if several cookies match, the last one's value wins.
            if (cookie.name.lowercase(Locale.ROOT) == "els") {
                els = cookie.value
            }
            if (cookie.name.lowercase(Locale.ROOT) == "ols") {
                ols = cookie.value
            }
        }
        // Without stored session cookies, answer locally instead of calling the server
        if (TextUtils.isEmpty(els) && TextUtils.isEmpty(ols)) {
            return Response.Builder()
                .code(200)
                .body("".toResponseBody())
                .protocol(Protocol.HTTP_2)
                .message("{\n\"rmail\":{\n" +
                        " \"status\":\"failure\",\n   \"message\":\"ELS and OLS are blank from App database\",\n     " +
                        " \"login\":\"user@mailhost.example\"\n  }\n } ")
                .request(chain.request()).build()
        }
        val builder = request.newBuilder()
        val formBody : RequestBody
        when (request.method) {
            "GET" -> {
                builder.url(url.newBuilder().addQueryParameter("els", els)
                    .addQueryParameter("ols", ols).build()).build()
            }
            "POST" -> {
                // Requests whose URL contains either string (any case) keep their body unchanged,
                // as do all methods other than GET and POST.
                if (!url.toString().contains("http://api.example/core/3.0/rns/subscriber/", true)
                    && !url.toString().contains("bn/wupload.cgi", true)
                ) {
                    // Treats the body as form text and appends UTF-8 URL-encoded els/ols values,
                    // keeping the content type. A null body gives
                    // "&els=...&ols=...".
                    formBody = (bodyToString(requestBody) + "&els=" + URLEncoder.encode(els, "utf-8") + "&ols=" + URLEncoder.encode(ols, "utf-8"))
                        .toRequestBody(requestBody?.contentType())
                    builder.post(formBody).build()
                }
            }
        }
        // Each unexpired cookie is written as name, then =, then its URL-encoded value, then "; ",
        // so els "a b" and ols "c" give "els=a+b; ols=c; ", trailing separator included.
        var cookieString = ""
        for (key in cookies.keys) {
            if (cookies.containsKey(key) && cookies[key] != null) {
                val cookie = cookies[key]
                if (!cookie!!.hasExpired()) {
                    cookieString += "$key=${URLEncoder.encode(cookie.value, "utf-8")}; "
                }
            }
        }

        // addHeader appends rather than replaces, so a Cookie header already on the request stays
        // and this one is added beside it.
        builder.addHeader("Cookie", cookieString)
            .addHeader("X-REQUESTED-WITH", SystemParamsConfig.REQUESTED_WITH)
            .addHeader("X-APP-ID", SystemParamsConfig.APP_ID)
            .addHeader("X-APP-VER", "4.1.85")
            .addHeader("X-APP-UID", SystemParamsConfig.deviceId)

        builder.addHeader("User-Agent", System.getProperty("http.agent")!!)

        // Only this forwarded request carries the session data; chain.request() itself is left as
        // it was.
        val originalResponse: Response = chain.proceed(builder.build())

        // The database, the cookie map and the preferences change only when the response has at
        // least one Set-Cookie header.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // serverCookies holds the parsed rows to insert, dbCookiesListNew the stored rows with
            // the same keys to delete first, and deletePreviousCookies the stored rows of cookies
            // the server cleared.
            val serverCookies = ArrayList<LoginCookiesData>()
            val dbCookiesListNew = ArrayList<LoginCookiesData>()
            val deletePreviousCookies = ArrayList<LoginCookiesData>()

            for (header in originalResponse.headers("Set-Cookie")) {
                // The first segment is name=value. Of the later attributes only domain, path and
                // expires (in any case) are kept. All text after the first "="
                // becomes the value.
                val list = header.split(";")
                // Fields the header does not supply keep these defaults.
                val loginCookiesData = LoginCookiesData(null, 0L, "", "", "", "", "")
                var count = 0
                var pair: List<String>
                var name: String
                var value: String
                for (string in list) {
                    // count rises for every segment, empty or not, so only the very first segment
                    // sets key and value; for example, "els=x%20y; Path=/; HttpOnly" gives key
                    // els, a value run through CommonUtility.urlDecode, path "/", and HttpOnly is
                    // dropped.
                    count++
                    if (!TextUtils.isEmpty(string)) {
                        pair = string.split("=", limit = 2)
                        name = pair[0].trim()
                        value = if (pair.size > 1) CommonUtility.urlDecode(pair[1]) else ""
                        if (count == 1) {
                            loginCookiesData.key = name
                            loginCookiesData.value = value
                        } else {
                            when (name.lowercase(Locale.ROOT)) {
                                "domain" -> loginCookiesData.domain = value
                                "path" -> loginCookiesData.path = value
                                "expires" -> loginCookiesData.expires = value
                            }
                        }
                    }
                }
                // A value of deleted in any case marks the cookie for removal: its stored rows are
                // queued for deletion and its cached copies cleared, while any other value
                // replaces the stored cookie.
                if (loginCookiesData.value.lowercase(Locale.ROOT) != "deleted") {
                    val storedCookies = mLoginCookiesDao.getCookieByKeySynchronised(loginCookiesData.key)
                    for (storedCookie in storedCookies)
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Cookie_debug AddCookiesInterceptor2 --> DB Cookies size --> " + storedCookies.size + " ${storedCookie.key}")
                    dbCookiesListNew.addAll(storedCookies)
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Cookie_debug AddCookiesInterceptor2 --> Server Cookies Insert / Update model -->" + storedCookies.size + " --> ${loginCookiesData.key}")
                    serverCookies.add(loginCookiesData)
                    if (storedCookies.isEmpty()) {
                        // insertData only fills the cookie map and preferences; the row itself
                        // reaches the database through serverCookies after the loop.
                        insertData(loginCookiesData)
                    } else {
                        // deleteByKey here clears only the cached map entry and preference values
                        // of the old cookie, and insertData then refills them from the new one;
                        // the old database rows are deleted after the loop.
                        deleteByKey(loginCookiesData.key)
                        insertData(loginCookiesData)
                    }
                } else {
                    deletePreviousCookies.addAll(mLoginCookiesDao.getCookieByKeySynchronised(loginCookiesData.key))
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Cookie_debug AddCookiesInterceptor2 --> Server Cookies Delete ${loginCookiesData.key}")
                    if (SystemParamsConfig.cookieMap.containsKey(loginCookiesData.key))
                        SystemParamsConfig.cookieMap.remove(loginCookiesData.key)
                    removeCookiesInSharedPreferences(loginCookiesData.key)
                }
            }
            // Stored rows are deleted before the server's rows are inserted, so each replaced key
            // ends up holding the rows parsed from this response.
            if (!dbCookiesListNew.isEmpty()) {
                mLoginCookiesDao.deleteAllWithModel(*dbCookiesListNew.toTypedArray())
                for (cookie in dbCookiesListNew) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "AddCookiesInterceptor --> ALL_PROCESS existing cookie List -->${cookie.key} ")
                }
            }

            if (!serverCookies.isEmpty()) {
                mLoginCookiesDao.insertAll(*serverCookies.toTypedArray())
                for (cookie in serverCookies) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "AddCookiesInterceptor --> ALL_PROCESS insert cookie List -->${cookie.key} ")
                }
            }
            // Rows for cleared cookies are deleted last, after the inserts.
            if (!deletePreviousCookies.isEmpty()) {
                mLoginCookiesDao.deleteAllWithModel(*deletePreviousCookies.toTypedArray())
                for (cookie in deletePreviousCookies) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "AddCookiesInterceptor --> ALL_PROCESS delete cookie List -->${cookie.key} ")
                }
            }
        }
        return originalResponse
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text; a null body gives an
     * empty string.
     */
    fun bodyToString(request: RequestBody?): String {
        return if (request == null) {
            ""
        } else {
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        }
    }

    /**
     * Changes no database rows; it drops the key from SystemParamsConfig.cookieMap and clears any
     * preference values tied to it.
     */
    private fun deleteByKey(key: String) {
        if (SystemParamsConfig.cookieMap.containsKey(key))
            SystemParamsConfig.cookieMap.remove(key)
        removeCookiesInSharedPreferences(key)
    }

    /**
     * Only els, ols, rl and rdom (any case) have preference values and SystemParamsConfig fields
     * to clear; all other keys do nothing.
     */
    private fun removeCookiesInSharedPreferences(key: String) {
        when (key.lowercase(Locale.ROOT)) {
            "els" -> {
                clearCookiePreference("init_els")
                SystemParamsConfig.els = ""
            }
            "ols" -> {
                clearCookiePreference("init_ols")
                SystemParamsConfig.ols = ""
            }
            "rl" -> {
                // rl is tied to both the stored email and the stored user id, so both are cleared
                // and userId becomes null.
                clearCookiePreference("init_email")
                clearCookiePreference("init_userid")
                SystemParamsConfig.email = ""
                SystemParamsConfig.userId = null
            }
            "rdom" -> {
                // rdom clears the updated base URL only when isFreeMail() is true.
                if(isFreeMail()) {
                    clearCookiePreference("init_updated_base_url")
                    SystemParamsConfig.UPDATED_BASE_URL = ""
                }
            }
            else -> {}
        }
    }

    /**
     * Looks up the key on Schedulers.single(): if a row exists, its first match's id is copied
     * onto the new data and the row is updated, otherwise insertData runs.
     */
    private fun getCookieByKey(loginCookiesData: LoginCookiesData) {
        mLoginCookiesDao.getCookieByKey(loginCookiesData.key)
            .doOnSuccess { cookie ->
                if (cookie.isNotEmpty()) {
                    loginCookiesData.id = cookie[0].id
                    updateData(loginCookiesData)
                } else {
                    insertData(loginCookiesData)
                }
            }
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    /**
     * Mirrors removeCookiesInSharedPreferences, storing the value under the preference key that
     * matches the cookie name.
     */
    private fun addCookiesInSharedPreferences(key: String, value: String) {
        when (key.lowercase(Locale.ROOT)) {
            "els" -> setEls(value)
            "ols" -> setOls(value)
            "rl" -> {
                setEmail(value)
                // Compares the new rl value with SystemParamsConfig.email as it stands after
                // insertData's initCookieParams call; when they differ, the current userId is
                // stored, and it must not be null here.
                if (value != SystemParamsConfig.email)
                    setUserId(SystemParamsConfig.userId!!)
            }
            "rdom" -> {
                if(isFreeMail()) {
                    setUpdatedBaseUrl(value)
                }
            }
            else -> {}
        }
    }

    /**
     * Updates only in-memory and preference state: the HttpCookie built from the row goes into
     * SystemParamsConfig.cookieMap under its name, then CommonUtility.initCookieParams and the
     * preference setters receive the key and value.
     */
    fun insertData(loginCookiesData : LoginCookiesData) {
        val cookie = CookieManagement.getCookie(loginCookiesData)
        SystemParamsConfig.cookieMap[cookie.name] = cookie
        CommonUtility.initCookieParams(loginCookiesData.key, loginCookiesData.value)
        addCookiesInSharedPreferences(loginCookiesData.key, loginCookiesData.value)

    }

    fun updateData(loginCookiesData : LoginCookiesData) {
        // Updates the row matching the id set on loginCookiesData.
        mLoginCookiesDao.update(loginCookiesData)
    }

    /**
     * All setters and clearCookiePreference use the same private preference file,
     * type_init_static_variable, each under its own init_ key.
     */
    fun setEls(els: String) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(sharedPreference, "init_els", els)
    }

    fun setOls(ols: String) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(sharedPreference, "init_ols", ols)
    }

    fun setEmail(email: String) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(sharedPreference, "init_email", email)
    }

    fun setUserId(userId : Long) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        // Stored as a decimal string, since the repository is given strings.
        mSharedPreferenceRepository.setString(sharedPreference, "init_userid", userId.toString())
    }

    fun setUpdatedBaseUrl(baseUrl: String) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(sharedPreference, "init_updated_base_url", baseUrl)
    }

    fun clearCookiePreference(key: String) {
        val sharedPreference = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.clearString(sharedPreference, key)
    }
}
