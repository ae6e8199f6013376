/*
 * Adds fixed identification headers to every outgoing request, then reads each Set-Cookie header
 * of the response and keeps a local copy of the cookie. Each header is parsed into a
 * LoginCookiesData record. A value of "deleted" removes the key from the DAO,
 * SystemParamsConfig.cookieMap and the preference file. Any other value replaces stored rows
 * through deleteByKey followed by insertData. insertData and removeCookiesInSharedPreferences
 * mirror each other: the first writes the DAO row, the in-memory cookie and, for the keys rl, els,
 * ols and rdom, a preference entry, while the second clears those same entries.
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The constructor takes nothing. The DAO and preference repository below are field-injected and
 * must be set before intercept is first called, or the lateinit access throws.
 */
class ReceivedCookiesInterceptor @Inject constructor() : Interceptor {

    @Inject
    lateinit var mLoginCookiesDao: LoginCookiesDao

    @Inject
    lateinit var mSharedPreferenceRepository: SharedPreferenceRepository

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun intercept(chain: Interceptor.Chain): Response {

        // The headers are added through newBuilder, so they go on a new request built from the
        // chain's request.
        val builder = chain.request().newBuilder()
            .addHeader("X-REQUESTED-WITH", SystemParamsConfig.REQUESTED_WITH)
            .addHeader("X-APP-ID", SystemParamsConfig.APP_ID)
            .addHeader("X-APP-VER", "4.1.85")
            .addHeader(
                "X-APP-UID",
                SystemParamsConfig.deviceId
            )

        builder.addHeader("User-Agent", System.getProperty("http.agent")!!)

        // All cookie handling below runs on the calling thread before the response is returned,
        // and it uses the synchronous DAO variants.
        val response: Response = chain.proceed(builder.build())
        if (response.headers("Set-Cookie").isNotEmpty()) {
            for (myCookie in response.headers("Set-Cookie")) {
                // For example, "els=abc%20d; Path=/; Domain=.x" splits into "els=abc%20d", "
                // Path=/" and " Domain=.x". Index 0 gives key "els" and the decoded value, and the
                // others give the attribute keys "Path" and "Domain" after trimming.
                val splitCookie = myCookie.split(";")
                // Every header starts from a fresh record with a null id and empty fields, so any
                // attribute missing from the header stays empty.
                lateinit var newCookie: LoginCookiesData
                newCookie = LoginCookiesData(null, 0L, "", "", "", "", "")
                // The index tells the cookie's own name=value pair apart from its attributes.
                // Empty segments, such as the one after a trailing ';', are skipped.
                for ((index, value) in splitCookie.withIndex()) {
                    if (!TextUtils.isEmpty(value)) {
                        // limit = 2 keeps any further '=' inside the value, so "t=a=b" gives key
                        // "t" and value "a=b".
                        val cookdata = value.split("=", limit = 2)
                        var cookkey = cookdata[0]
                        cookkey = cookkey.trim()
                        var cookvalue = ""
                        if (cookdata.size > 1) {
                            // The value is all the text after the first '=' of the pair,
                            // URL-decoded. A pair with no '=' keeps an empty value.
                            cookvalue = CommonUtility.urlDecode(cookdata[1])
                        }
                        // The first pair is the cookie itself, the rest are its attributes
                        if (index == 0) {
                            // The key is trimmed, but the decoded value is stored as it is.
                            newCookie.key = cookkey
                            newCookie.value = cookvalue
                        } else {
                            // Only "domain", "expires" and "path" (in any case) are matched.
                            // Other attributes are ignored.
                            when (cookkey.lowercase()) {
                                "domain" -> {
                                    newCookie.domain = cookvalue
                                }
                                "expires" -> {
                                    newCookie.expires = cookvalue
                                }
                                "path" -> {
                                    newCookie.path = cookvalue
                                }
                            }
                        }
                    }
                }
                // The comparison ignores case, so "Deleted" and "DELETED" also take the removal
                // branch.
                val isDeleteCookie = newCookie.value.lowercase() == "deleted"
                if (!isDeleteCookie) {
                    // Existing rows are replaced rather than updated. deleteByKey also clears the
                    // in-memory cookie and the preference entries, and insertData then writes all
                    // of them again from the new record.
                    val cookieList = mLoginCookiesDao.getCookieByKeySynchronised(newCookie.key)
                    if (cookieList.isNotEmpty()) {
                        // This loop only logs and changes no data.
                        cookieList.forEachIndexed { index, item ->
                            Logger.fileLogger(
                                Logger.DEBUG_FILE_NAME, "Cookie_debug ReceivedCookiesInterceptor " +
                                        "--> DB Cookies size --> " + cookieList.size + " " + item.key
                            )
                        }
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME, "Cookie_debug ReceivedCookiesInterceptor " +
                                    "--> Server Cookies Insert / Update cookieList -->" + cookieList.size + " --> "
                                    + newCookie.key
                        )
                        deleteByKey(newCookie.key)
                        insertData(newCookie)
                    } else {
                        Logger.fileLogger(
                            Logger.DEBUG_FILE_NAME, "Cookie_debug " +
                                    "ReceivedCookiesInterceptor --> Server Cookies Insert " + newCookie.key
                        )
                        insertData(newCookie)
                    }
                } else {
                    // Removal clears the same three stores that insertData fills: the DAO,
                    // cookieMap and preferences.
                    mLoginCookiesDao.deleteWithKeySynchronised(newCookie.key)
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME, "Cookie_debug " +
                                "ReceivedCookiesInterceptor --> Server Cookies Delete " + newCookie.key
                    )
                    if (SystemParamsConfig.cookieMap.containsKey(newCookie.key)) {
                        SystemParamsConfig.cookieMap.remove(newCookie.key)
                    }
                    removeCookiesInSharedPreferences(newCookie.key)
                }
            }
        }
        return response
    }

    /**
     * The key match ignores case, and keys other than rl, els, ols and rdom leave preferences
     * untouched. The matching SystemParamsConfig fields are also reset; for example, rl clears
     * both the stored email and the user id.
     */
    private fun removeCookiesInSharedPreferences(key: String) {
        when (key.lowercase()) {
            "rl" -> {
                clearCookiePreference("init_email")
                clearCookiePreference("init_userid")
                SystemParamsConfig.email = ""
                SystemParamsConfig.userId = null
            }
            "els" -> {
                clearCookiePreference("init_els")
                SystemParamsConfig.els = ""
            }
            "ols" -> {
                clearCookiePreference("init_ols")
                SystemParamsConfig.ols = ""
            }
            "rdom" -> {
                // rdom is mirrored only when isFreeMail() is true, both here and in
                // addCookiesInSharedPreferences.
                if (isFreeMail()) {
                    clearCookiePreference("init_updated_base_url")
                    SystemParamsConfig.UPDATED_BASE_URL = ""
                }
            }
        }
    }

    /**
     * Runs the lookup asynchronously on Schedulers.single(). When a row exists, its id is copied
     * onto the new record so that update overwrites that row; otherwise the record is inserted.
     */
    private fun getCookieByKey(cookiesData: LoginCookiesData) {
        mLoginCookiesDao.getCookieByKey(cookiesData.key).doOnSuccess { cookieDataList ->
            if (cookieDataList.isNotEmpty()) {
                cookiesData.id = cookieDataList[0].id
                updateData(cookiesData)
            } else {
                insertData(cookiesData)
            }
        }.subscribeOn(Schedulers.single()).subscribe()
    }

    /**
     * Mirrors removeCookiesInSharedPreferences for the same four keys, matched without regard to
     * case.
     */
    private fun addCookiesInSharedPreferences(key: String, value: String) {
        when (key.lowercase()) {
            "rl" -> {
                setEmail(value)
                // The user id is written only when the cookie value differs from
                // SystemParamsConfig.email, which is read after setEmail has stored the value in
                // preferences.
                if (value != SystemParamsConfig.email) {
                    setUserId(SystemParamsConfig.userId!!)
                }
            }
            "els" -> {
                setEls(value)
            }
            "ols" -> {
                setOls(value)
            }
            "rdom" -> {
                if (isFreeMail()) {
                    setUpdatedBaseUrl(value)
                }
            }
        }
    }

    /**
     * The order is the DAO row first, then the cookie from CookieManagement.getCookie under its
     * name in cookieMap, then CommonUtility.initCookieParams, and last the preference entry for
     * the key.
     */
    internal fun insertData(cookiesData: LoginCookiesData) {
        mLoginCookiesDao.insert(cookiesData)
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "insert data --> " + cookiesData.key + " ")
        val cookie = CookieManagement.getCookie(cookiesData)
        SystemParamsConfig.cookieMap[cookie.name] = cookie
        CommonUtility.initCookieParams(cookiesData.key, cookiesData.value)
        addCookiesInSharedPreferences(cookiesData.key, cookiesData.value)
    }

    internal fun updateData(cookiesData: LoginCookiesData) {
        mLoginCookiesDao.update(cookiesData)
    }

    private fun deleteByKey(key: String) {
        mLoginCookiesDao.deleteWithKeySynchronised(key)
        if (SystemParamsConfig.cookieMap.containsKey(key)) {
            SystemParamsConfig.cookieMap.remove(key)
        }
        removeCookiesInSharedPreferences(key)
    }

    /**
     * Each setter opens the private preference file type_init_static_variable and writes one
     * string, so readers must use the same file and init_* key.
     */
    fun setEls(els: String) {
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(
            sharedPreferences,
            "init_els",
            els
        )
    }

    fun setOls(ols: String) {
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(
            sharedPreferences,
            "init_ols",
            ols
        )
    }

    fun setEmail(email: String) {
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(
            sharedPreferences,
            "init_email",
            email
        )
    }

    /**
     * The id is stored as its decimal string, so 42L becomes "42".
     */
    fun setUserId(userId: Long) {
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(
            sharedPreferences,
            "init_userid",
            userId.toString()
        )
    }

    fun setUpdatedBaseUrl(baseUrl: String){
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.setString(
            sharedPreferences,
            "init_updated_base_url",
            baseUrl
        )
    }

    /**
     * Removes one entry from the same preference file the setters write, and is used for every
     * cookie-driven removal.
     */
    fun clearCookiePreference(key: String) {
        val sharedPreferences = mSharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.clearString(
            sharedPreferences,
            key
        )
    }
}
