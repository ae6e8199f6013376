/*
 * Adds stored cookies, the els and ols values and fixed X- headers to each outgoing request, and
 * stores the cookies the server sets. Rows from the injected DAO become HttpCookie objects. If
 * neither els nor ols has a value, a locally built response is returned and chain.proceed is not
 * called. Otherwise els and ols go into the query of GET requests or the body of most POST
 * requests, the Cookie header is rebuilt, and the request proceeds. Set-Cookie headers in the
 * response then drive DAO updates, inserts and deletes, the shared AppSettings.cookies map and the
 * init_ entries of one preference file.
 */
package app.cookie

import android.content.Context
import android.text.TextUtils
import app.calendar.FolderRecordDao
import app.mail.model.LoginCookiesData
import app.prefs2.SharedPreferenceRepository
import app.util.AppSettings
import app.util.CommonUtils
import app.util.CookieUtils
import app.util.Logger2
import app.util.PermissionUtils
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

class SendCookiesInterceptor : Interceptor {
    /**
     * Both fields are filled by injection and read inside intercept, so a request made before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mLoginCookiesDao: FolderRecordDao

    @Inject
    lateinit var mSharedPreferenceRepository: SharedPreferenceRepository

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()
            val body = originalRequest.body
            val url = originalRequest.url

            // Keyed by cookie name: a later row with the same name replaces the value but keeps
            // the first position, so each name appears once in the Cookie header.
            var cookies: MutableMap<String, HttpCookie?> = LinkedHashMap()
            val cookiesMapList = mLoginCookiesDao.getAllFolders()
            val cookiesList: MutableList<HttpCookie> = CookieUtils.toHttpCookies(cookiesMapList)


            // Hold the els and ols cookie values, with names matched case-insensitively; the last
            // matching cookie wins, and each stays empty when no such cookie is stored.
            var loginCookieElsValue:String = ""
            var loginCookieOlsValue:String = ""
            for (cookie in cookiesList) {


                Logger2.writeToFile(Logger2.debugLogFileName,"Cookie_debug --> AddCookiesInterceptor --> "+chain.request().hashCode() +" Key --> "+cookie.name)
                cookies.put(cookie.name, cookie)
                if(cookie.name.lowercase(Locale.ROOT) == "els")
                {
                    loginCookieElsValue = cookie.value;
                }
                if(cookie.name.lowercase(Locale.ROOT) == "ols")
                {
                    loginCookieOlsValue = cookie.value;
                }
            }


            // The request stops here only when both values are empty: the caller gets a 200 reply
            // with an empty body and the failure details in its status message. With just one of
            // them set, the request goes on carrying an empty value for the other.
            if( TextUtils.isEmpty(loginCookieElsValue) &&  TextUtils.isEmpty(loginCookieOlsValue))
            {
                return Response.Builder()
                    .code(HttpURLConnection.HTTP_OK)
                    .body("".toResponseBody(null))
                    .protocol(Protocol.HTTP_2)
                    .message("{\n" +
                            "\"rmail\":{\n" +
                            " \"status\":\"failure\",\n" +
                            "   \"message\":\"ELS and OLS are blank from App database\",\n" +
                            "      \"login\":\"user@mail.example\"\n" +
                            "  }\n" +
                            " } ")
                    .request(chain.request())
                    .build()
            }

        val requestBuilder = originalRequest.newBuilder()

        // GET requests get els and ols as query parameters; addQueryParameter adds to, rather than
        // replaces, parameters of the same name already in the URL. Methods other than GET and
        // POST keep their URL and body.
        if(originalRequest.method == "GET"){


            val urlAdd = url.newBuilder()
                .addQueryParameter("els", loginCookieElsValue)
               .addQueryParameter("ols", loginCookieOlsValue)
                .build()
            // The built Request is dropped; url() has already changed requestBuilder, which is
            // built again before proceeding.
            requestBuilder.url(urlAdd).build()
        }
        else if(originalRequest.method == "POST"){
            // POST requests whose URL matches either pattern below keep their body. Any other POST
            // has its body read as UTF-8 text, gets "&els=<value>&ols=<value>" appended, and keeps
            // its original content type. For a null or empty body the result starts with "&", e.g.
            // "&els=E&ols=O".
            when {
                url.toString().contains("https://api.mail.example/core/3.0/rns/subscriber/", ignoreCase = true) -> { }
                url.toString().contains("bn/wupload.cgi", ignoreCase = true) -> { }
                else ->  requestBuilder.post(bodyToString(body).plus("&").plus("els=").plus(loginCookieElsValue).plus("&").plus("ols=").plus(loginCookieOlsValue).toRequestBody(body?.contentType())).build()
            }
        }

        // Cookie header from unexpired cookies only, each value URL-encoded as UTF-8: a=1 and b="x
        // y" give "a=1; b=x+y; ". With no stored cookies the header is an empty string.
        var str = ""

            for (k in cookies.keys) {
                if (cookies.containsKey(k)) {
                    if (cookies[k] != null) {
                        if (!cookies[k]!!.hasExpired()) {
                            str += k + "=" + URLEncoder.encode(cookies[k]?.value, "utf-8") + "; "
                        }
                    }
                }
            }


        // header() replaces any value already set under these names. The User-Agent comes from the
        // http.agent system property, and the !! throws if that property is missing.
        requestBuilder.header("Cookie", str)
            .header("X-REQUESTED-WITH", AppSettings.appPackage)
            .header("X-APP-ID", AppSettings.appEdition)
            .header("X-APP-VER", "5.1.81")
            .header("X-APP-UID", AppSettings.currentFolder)
            .header("User-Agent", System.getProperty("http.agent")!!)

        val response: Response = chain.proceed(requestBuilder.build())

        // Only responses that set cookies change stored state. The three lists collect DAO work so
        // it runs in batches after every Set-Cookie header has been parsed.
        if (response.headers("Set-Cookie").isNotEmpty()) {

            val loginCookiesDaoInsertListNewCookie: MutableList<LoginCookiesData> = ArrayList()
            val loginCookiesDaoUpdateListActiveCookie: MutableList<LoginCookiesData> = ArrayList()
            val loginCookiesDaoListDelete: MutableList<LoginCookiesData> = ArrayList()

            for (cookie in response.headers("Set-Cookie")) {

                // The first segment is read as name=value and later ones as attributes. Only
                // domain, path and expires are kept, matched case-insensitively; others such as
                // Max-Age are ignored. Example: "els=abc; Path=/; Domain=d" gives key els, value
                // abc after decoding, path "/" and domain d.
                val cookieArray = cookie.split(";")
                // Fields start as empty strings, so attributes missing from the header stay empty.
                val loginCookies = LoginCookiesData(null, 0, "", "", "", "", "")
                var step = 0
                for (data in cookieArray) {
                    // step counts every segment, empty ones included, so only the very first
                    // segment can supply the key and value.
                    step++
                    if (!TextUtils.isEmpty(data)) {
                        // limit = 2 keeps any further "=" inside the value, so "t=a=b" yields key
                        // t and value "a=b" before decoding. A segment without "=" gets an empty
                        // value.
                        val values = data.split("=", limit = 2)
                        val key = values[0].trim()
                        var value = ""
                        if (values.size > 1) {
                            value = CommonUtils.decodeCookieValue(values[1])
                        }

                        if (step == 1) {
                            loginCookies.key = key
                            loginCookies.value = value
                        } else if ("domain".equals(key, ignoreCase = true)) {
                            loginCookies.domain = value
                        } else if ("path".equals(key, ignoreCase = true)) {
                            loginCookies.path = value
                        } else if ("expires".equals(key, ignoreCase = true)) {
                            loginCookies.expires = value
                        }
                    }
                }

                when {
                    // A cookie whose value is "deleted", in any case, queues its stored rows for
                    // removal and clears its in-memory entry and related preferences at once. The
                    // rows themselves are deleted only after the loop, and nothing is queued if no
                    // row has that name.
                    loginCookies.value.lowercase(Locale.ROOT) == "deleted" ->{

                        mLoginCookiesDao.getFoldersByName(loginCookies.key).let {
                            loginCookiesDaoListDelete.addAll(it)

                            Logger2.writeToFile(Logger2.debugLogFileName,"Cookie_debug AddCookiesInterceptor2 --> Server Cookies Delete "+loginCookies.key+"--> "+loginCookies.value )

                            //remove per user API inits from the listed cookies
                            if (AppSettings.cookies.containsKey(loginCookies.key)) {
                                AppSettings.cookies.remove(
                                    loginCookies.key
                                )
                            }
                            val keyDelete = loginCookies.key;
                            clearInitValue(keyDelete)

                        }



                    }
                    else ->{

                        //update active cookie in app list
                        mLoginCookiesDao.getFoldersByName(loginCookies.key).let {

                            it.forEach{dl->
                                Logger2.writeToFile(Logger2.debugLogFileName,"Cookie_debug AddCookiesInterceptor2 --> DB Cookies size --> "+it.size + " "+ dl.key)
                            }

                            // Existing rows with this name are queued for updateAll, and the
                            // parsed cookie is queued for insertAll, whether or not such rows
                            // exist.
                            loginCookiesDaoUpdateListActiveCookie.addAll(it)

                            Logger2.writeToFile(Logger2.debugLogFileName,"Cookie_debug AddCookiesInterceptor2 --> Server Cookies Insert / Update model -->"+it.size+" --> "+ loginCookies.key)

                            loginCookiesDaoInsertListNewCookie.add(loginCookies)
                            // For a name already stored, clearInitValue's resets run before
                            // saveCookie writes the new value. With no stored row the value is
                            // simply saved.
                            if(it.isNotEmpty()){
                                removeCookieSession(loginCookies.key)
                                saveCookie(loginCookies)
                            }
                            else{
                                saveCookie(loginCookies)
                            }
                        }
                    }
                }
            }
            //update if any
            if(loginCookiesDaoUpdateListActiveCookie.isNotEmpty()) {
                // DAO work runs in a fixed order: first updates of existing rows, then inserts of
                // the parsed cookies, then deletes of names whose cookie was set to "deleted".
                mLoginCookiesDao.updateAll(*loginCookiesDaoUpdateListActiveCookie.toTypedArray())
                for (i in loginCookiesDaoUpdateListActiveCookie) {
                    Logger2.writeToFile(
                        Logger2.debugLogFileName,
                        "AddCookiesInterceptor --> ALL_PROCESS existing cookie List -->" + i.key + " "
                    );
                }
            }
            //insert if any
            if(loginCookiesDaoInsertListNewCookie.isNotEmpty()) {
                mLoginCookiesDao.insertAll(*loginCookiesDaoInsertListNewCookie.toTypedArray())
                for (i in loginCookiesDaoInsertListNewCookie) {
                    Logger2.writeToFile(
                        Logger2.debugLogFileName,
                        "AddCookiesInterceptor --> ALL_PROCESS insert cookie List -->" + i.key + " "
                    );
                }
            }
            //stored records of deleted cookies, if any
            if(loginCookiesDaoListDelete.isNotEmpty()) {
                // deleteByName runs once per queued row, so a name stored in several rows gets the
                // same delete call more than once.
                loginCookiesDaoListDelete.forEach { mLoginCookiesDao.deleteByName(it.key) }
                for (i in loginCookiesDaoListDelete) {
                    Logger2.writeToFile(
                        Logger2.debugLogFileName,
                        "AddCookiesInterceptor --> ALL_PROCESS delete cookie List -->" + i.key + " "
                    );
                }
            }
        }

        // The server's response is returned unchanged; all the cookie handling above only has side
        // effects.
        return response
    }




    /**
     * Makes a received cookie current wherever the app reads it. It goes into the shared
     * AppSettings.cookies map under its name and into CommonUtils' store. For rl, els, ols and
     * rdom it also goes into the init_ preferences.
     */
    private fun saveCookie(cookie: LoginCookiesData) {
        var convertedToHttpCookie = CookieUtils.toHttpCookie(cookie)
        AppSettings.cookies[convertedToHttpCookie.name] = convertedToHttpCookie
        CommonUtils.saveCookieValue(cookie.key, cookie.value)
        updateSessionFromCookie(cookie.key, cookie.value)
    }

    /**
     * Drops the in-memory cookie and runs clearInitValue's resets; used before saveCookie when a
     * cookie name is already stored.
     */
    private fun removeCookieSession(keyDelete: String) {
        //remove per user API inits from the listed cookies
        if (AppSettings.cookies.containsKey(keyDelete)) {
            AppSettings.cookies.remove(
                keyDelete
            )
        }
        clearInitValue(keyDelete)
    }

    /**
     * Undoes what updateSessionFromCookie stores for the four handled names by removing the
     * matching init_ preference keys and resetting the AppSettings fields. Any other name is
     * ignored. For rdom both steps run only when PermissionUtils.hasPermission passes.
     */
    private  fun clearInitValue(keyDelete: String){
        when(keyDelete.lowercase(Locale.ROOT)){
            "rl"-> {
                markInitialized("init_email")
                markInitialized("init_userid")
                AppSettings.displayName=""
                AppSettings.numericUserId=null

            }
            "els"-> {
                markInitialized("init_els")
                AppSettings.userId = ""
            }

            "ols"-> {
                markInitialized("init_ols")
                AppSettings.sessionToken = ""
            }
            "rdom" -> if(PermissionUtils.hasPermission(this)) {
                markInitialized("init_updated_base_url")
                AppSettings.serverHost = ""
            }
        }
    }
    /**
     * Writes a cookie's value to the init_ preference that matches its name. For rl it writes
     * init_email, and it also writes init_userid when the value differs from
     * AppSettings.displayName and numericUserId is not null. On the replace path, clearInitValue
     * has just assigned "" to displayName and null to numericUserId.
     */
    private fun updateSessionFromCookie(key: String,value:String) {


        when(key.lowercase(Locale.ROOT)){
            "rl"-> {

                setEmail(value)
                if( value != AppSettings.displayName)
                    AppSettings.numericUserId?.let { setUserId(it) }
            }
            "els"-> setEls(value)

            "ols"-> setOls(value)
            "rdom" -> if(PermissionUtils.hasPermission(this)) setUpdatedBaseUrl(value)
        }

    }

    /**
     * Writes the whole body into an in-memory buffer and reads it back as UTF-8 text; a null body
     * yields an empty string.
     */
    fun bodyToString(request: RequestBody?): String {
        val buffer = Buffer()
        if (request != null) request.writeTo(buffer) else return ""
        return buffer.readUtf8()
    }

    /**
     * Removes the given key from the private type_init_static_variable preference file; nothing is
     * written.
     */
    fun markInitialized(key: String) {
        val sharedPreferences = mSharedPreferenceRepository.getPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        mSharedPreferenceRepository.removePreference(sharedPreferences,key)
    }

    /**
     * Each setter below opens the same private preference file and writes its value as a string
     * under a fixed init_ key; setUserId stores the Long in decimal form.
     */
    fun setEmail(email: String){
        val sharedPreferences = mSharedPreferenceRepository.getPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        mSharedPreferenceRepository.writeString(sharedPreferences,"init_email",email)
    }

    fun setUserId(string: Long){
        val sharedPreferences = mSharedPreferenceRepository.getPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        mSharedPreferenceRepository.writeString(sharedPreferences,"init_userid",string.toString())
    }

    fun setEls(els: String){
        val sharedPreferences = mSharedPreferenceRepository.getPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        mSharedPreferenceRepository.writeString(sharedPreferences, "init_els", els)
    }

    fun setOls(ols: String){
        val sharedPreferences = mSharedPreferenceRepository.getPreferences("type_init_static_variable", Context.MODE_PRIVATE)
        mSharedPreferenceRepository.writeString(sharedPreferences, "init_ols", ols)
    }

    fun setUpdatedBaseUrl(baseUrl: String){
        val sharedPreferences = mSharedPreferenceRepository.getPreferences(
           "type_init_static_variable", Context.MODE_PRIVATE
        )
        mSharedPreferenceRepository.writeString(sharedPreferences, "init_updated_base_url", baseUrl)
    }

}
