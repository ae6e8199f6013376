/*
 * Manages the signed-in mail session: it turns a login payload into stored user rows, cookies and
 * preference values, reports whether a user is stored, returns stored cookies and profile URLs,
 * and clears all of it on logout. Each SessionManager takes its four repositories from the
 * application's component when it is built and owns one CompositeDisposable for its subscriptions.
 * Login data flows from injectCookies through saveLoginFromMap and storeRmailCookies into
 * saveInitValues and saveCookies, which write to AppSettings, the type_init_static_variable
 * preferences and the cookie table. removeCookies later clears those stores through
 * clearLocalData. Public methods run repository work on the io scheduler and call back on the main
 * thread, except getPasswordAndProfileUrl, which blocks its caller.
 */
package session

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.di.component.CommonRepositoryComponent
import app.util.AppSettings
import app.util.CommonUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import app.util.DebugLogger
import app.util.DirectoryRegistry
import com.jallenor.entmail.and.utils.extensions.isFreeMail as allowsBaseUrlUpdate
import com.jallenor.entmail.and.utils.extensions.toNonNullString as nullSafe
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The constructor is private, so instances come only from getInstance.
 */
class SessionManager private constructor(private val context: Context) {


    // Composite disposable to manage subscriptions
    private val compositeDisposable = CompositeDisposable()
    /**
     * Public flows subscribe on this scheduler and observe on mainScheduler, so callbacks reach
     * the caller on the Android main thread.
     */
    private val ioScheduler = Schedulers.io()
    private val mainScheduler = AndroidSchedulers.mainThread()

    /**
     * Nothing outside this class injects these four fields; init assigns them, and any use before
     * that would throw for an uninitialized lateinit.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    @Inject
    lateinit var mailItemRepository: MailItemRepository

    @Inject
    lateinit var obdeToRepository: ObdeToRepository

    /**
     * The cast succeeds only when the application context is the app's own application class; any
     * other context throws ClassCastException during construction.
     */
    fun appComponent(): CommonRepositoryComponent =
        (context as RediffApplication).commonItemRepositoryComponent

    init {
        // The repositories come from the application's repository component
        val component = appComponent()
        loginRepository = component.provideLoginRepository()
        sharedPreferenceRepository = component.provideSharedPreferenceRepository()
        mailItemRepository = component.provideMailItemRepository()
        obdeToRepository = component.provideObdeToRepository()
    }

    companion object {

        /**
         * Each call builds a new manager, so subscriptions held by one instance are not shared
         * with or cleared by another.
         */
        fun getInstance(context: Context): SessionManager {
            return SessionManager(context.applicationContext)
        }
    }

    /**
     * The same cookie list goes to two stores: converted entries fill AppSettings.cookies keyed by
     * name, where a repeated name keeps the last entry, and the raw rows go to the database.
     */
    private fun saveCookies(cookies: List<LoginCookiesData>) {
        CookieManagement.getCookieList(cookies).forEach { cookie ->
            AppSettings.cookies[cookie.name] = cookie
        }
        loginRepository.insertCookies(cookies)
    }

    /**
     * Writes the current AppSettings values into the same preference file that clearLocalData
     * wipes; nullSafe turns each nullable setting into a String before it is written.
     */
    private fun saveInitValues() {
        saveInitEls(AppSettings.userId.nullSafe())
        saveInitOls(AppSettings.sessionToken.nullSafe())
        saveInitEmail(AppSettings.displayName.nullSafe())
        // init_userid is written only when numericUserId is set.
        if (AppSettings.numericUserId != null) {
            saveInitUserId(AppSettings.numericUserId!!)
        }
        // The base URL is stored only when allowsBaseUrlUpdate() is true; otherwise any earlier
        // init_updated_base_url value is left as it is.
        if (allowsBaseUrlUpdate()) {
            saveInitBaseUrl(AppSettings.serverHost)
        }
    }

    private fun storeLoginResponse(response: LoginResponse) {
        loginRepository.insertUserToDb(response)
    }

    /**
     * The saveInit helpers all follow one pattern: open the private type_init_static_variable
     * preferences and write one string key.
     */
    private fun saveInitEls(
        value: String,
        
    ) {
        val preferences = sharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable",
             Context.MODE_PRIVATE
        )
        sharedPreferenceRepository.setString(
            preferences,
            "init_els",
            value
        )
    }

    private fun saveInitEmail(
        value: String,
        
    ) {
        val preferences = sharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable",
             Context.MODE_PRIVATE,
        )
        sharedPreferenceRepository.setString(
            preferences,
            "init_email",
            value
        )
    }

    private fun saveInitOls(
        value: String,
        
    ) {
        val preferences = sharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable",
             Context.MODE_PRIVATE,
        )
        sharedPreferenceRepository.setString(
            preferences,
            "init_ols",
            value
        )
    }

    private fun saveInitBaseUrl(
        value: String,
        
    ) {
        val preferences = sharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable",
             Context.MODE_PRIVATE,
        )

        sharedPreferenceRepository.setString(
            preferences,
            "init_updated_base_url",
            value
        )
    }

    private fun saveInitUserId(
        value: Long,
        
    ) {
        val preferences = sharedPreferenceRepository.getSharedPreference(
            "type_init_static_variable",
             Context.MODE_PRIVATE,
        )

        // The Long is stored as its decimal text, so 42L is saved as "42".
        sharedPreferenceRepository.setString(preferences, "init_userid", value.toString())
    }

    /**
     * Builds an intent for AlarmReceiver and cancels the alarm registered with request code 1; it
     * schedules nothing.
     */
    private fun scheduleAlarmReceiver() {
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(context, 1, intent)

    }

    private fun saveLoginFromMap(map: Map<*, *>) {
        // Round-trips the untyped map through JSON so Gson can bind it to LoginResponse; keys that
        // don't match LoginResponse fields are dropped.
        val loginResponse = Gson().let { gson ->
            gson.fromJson(gson.toJson(map), LoginResponse::class.java)
        }

        // A null result skips all persistence, so no user row, user id or cookie is written for
        // that map.
        if (loginResponse != null) {
            storeLoginResponse(loginResponse)
            CommonUtils.initUserId(loginResponse.rmail?.rl ?: "")
            storeRmailCookies(loginResponse)
        }
    }


    /**
     * AppSettings is reset before the preference files are cleared, then the alarm is cancelled
     * and the messaging token deleted.
     */
    private fun clearLocalData() {
        AppSettings.resetSettings()
        // getExternalFilesDir can return null when external storage is unavailable, and the !!
        // then throws before any preference is cleared.
        DirectoryRegistry.deleteAppDirs(context.getExternalFilesDir(null)!!.path)
        clearPreference("type_fcm")
        clearPreference("type_settings")
        clearPreference("type_init_static_variable")
        scheduleAlarmReceiver()
        // deleteToken runs asynchronously and its Task is not observed, so a failure to delete the
        // token is not reported here.
        FirebaseMessaging.getInstance().deleteToken()
    }

    private fun clearPreference(preferenceName: String) {
        sharedPreferenceRepository.clearPreference(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * Preconditions: rmail and its els, ols and rl fields must be non-null, or a
     * NullPointerException ends the login save before any cookie is stored.
     */
    private fun storeRmailCookies(data: LoginResponse) {
        val rmail = data.rmail!!
        val cachedData:ArrayList<LoginCookiesData> = arrayListOf()
        CommonUtils.initCookieParams("els", rmail.els!!)
        CommonUtils.initCookieParams("ols", rmail.ols!!)
        CommonUtils.initCookieParams("rl", rmail.rl!!)
        // rdom is passed to initCookieParams only when it is non-empty, while the Rdom row below
        // is added for any non-null value, empty included.
        if (!TextUtils.isEmpty(rmail.rdom)) {
            rmail.rdom?.let { CommonUtils.initCookieParams("rdom", it) }
        }

        saveInitValues()

        // The cookie lifetime in seconds comes from rt when it is non-empty; otherwise the fixed
        // fallback is used.
        val cookie_max_age = if (!TextUtils.isEmpty(rmail.rt)) {
            // rt is URL-decoded, trimmed and Base64-decoded, then parsed as an int; for example,
            // text that decodes to "3600" sets every cookie to expire one hour from now, and text
            // that is not an integer throws NumberFormatException.
            rmail.rt?.let { Integer.parseInt(CommonUtils.decodeBase64(CommonUtility.urlDecode(it).trim())) }!!
        } else {
            7776000
        }

        // Locale.US keeps weekday and month names in English whatever the device language is, and
        // Z adds the numeric zone offset.
        val timeFormat = SimpleDateFormat(
            "EEE, dd-MMM-yyyy HH:mm:ss Z",
            Locale.US
        )

        // The expiry counts from the current time in the device's default time zone, so all rows
        // from one login share one expiry string.
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.SECOND, cookie_max_age)

        val cookie_expire_time = timeFormat.format(cal.time)

        if (rmail.ruad != null) {
            // Each cookie name has its own fixed id from 1 to 12, so a new cookie needs an id not
            // used here. Every entry reads AppSettings.numericUserId with !!, so it must be set
            // before any cookie field is present, even though saveInitValues treats it as
            // optional.
            cachedData.add(LoginCookiesData(id = 1L, key = "Ruad"
                , value = CommonUtility.urlDecode(rmail.ruad!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.iDPT4 != null) {
            cachedData.add(LoginCookiesData(id = 2L, key = "IDPT4", value = CommonUtility.urlDecode(rmail.iDPT4!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.rCdom != null) {
            cachedData.add(LoginCookiesData(id = 3L, key = "RCdom", value = CommonUtility.urlDecode(rmail.rCdom!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.rt != null) {
            cachedData.add(LoginCookiesData(id = 4L, key = "Rt", value = CommonUtility.urlDecode(rmail.rt!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.rsc != null) {
            cachedData.add(LoginCookiesData(id = 5L, key = "Rsc", value = CommonUtility.urlDecode(rmail.rsc!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.rdom != null) {
            cachedData.add(LoginCookiesData(id = 6L, key = "Rdom", value = CommonUtility.urlDecode(rmail.rdom!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))

        }

        if (rmail.rm != null) {
            cachedData.add(LoginCookiesData(id = 7L, key = "Rm", value = CommonUtility.urlDecode(rmail.rm!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))

        }

        if (rmail.rl != null) {
            cachedData.add(LoginCookiesData(id = 8L, key = "Rl", value = CommonUtility.urlDecode(rmail.rl!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.rh != null) {
            cachedData.add(LoginCookiesData(id = 9L, key = "Rh", value = CommonUtility.urlDecode(rmail.rh!!)
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        // accounttype goes through toString before URL-decoding, because this field is not handled
        // as a String here.
        if (rmail.accounttype != null) {
            cachedData.add(LoginCookiesData(id = 10L, key = "accounttype", value = CommonUtility.urlDecode(rmail.accounttype.toString())
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        // els and ols are stored as received, while every other value above is URL-decoded first.
        if (rmail.els != null) {
            cachedData.add(LoginCookiesData(id = 11L, key = "els", value = rmail.els!!
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }

        if (rmail.ols != null) {
            cachedData.add(LoginCookiesData(id = 12L, key = "ols", value = rmail.ols!!
                , domain = "", path = "", expires = cookie_expire_time,
                userid = AppSettings.numericUserId!!))
        }


        // Only the fields present in the response produce rows, so a response carrying only els,
        // ols and rl stores three cookies.
        saveCookies(cachedData)

    }

    /**
     * The callback receives a JSON object with changePasswordURL and profileUpdateURL from the
     * first stored user, or an empty string when there is no user or the list is null.
     */
    fun getPasswordAndProfileUrl(details: (String) -> Unit) {
        // subscribeOn moves the query to the io scheduler, but blockingGet still holds the calling
        // thread until it finishes, so calling this on the main thread stalls it.
        val userList: List<LoginDetailData>? = loginRepository.getUserList().subscribeOn(ioScheduler).blockingGet()
        if (userList?.isNotEmpty() == true) {
            val profileUrls = mapOf(
                "changePasswordURL" to userList[0].changePasswordUrl.nullSafe(),
                "profileUpdateURL" to userList[0].profileUpdateUrl.nullSafe()
            )
            
            val userJson = Gson().toJson(profileUrls)
            details.invoke(userJson)
        } else {
            details.invoke("")
        }
    }

    /**
     * Reports a user as logged in when at least one user row is stored; a failed query is treated
     * as not logged in.
     */
    fun isUserLoggedIn(
        onUserLoggedIn: () -> Unit,
        onUserNotLoggedIn: () -> Unit
    ) {
        val singleLoginFlow: Disposable = loginRepository.getUserList()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {userList: List<LoginDetailData> ->
                    if (userList.isNotEmpty()) {
                        onUserLoggedIn()
                    } else {
                        onUserNotLoggedIn()
                    }
                },
                { err: Throwable ->
                    Log.e("isUserLoggedIn", "Failed to fetch user list", err)
                    onUserNotLoggedIn()
                }
            )

        compositeDisposable.add(singleLoginFlow)
    }

    fun injectCookies(
        map: Map<*, *>,
        onComplete: () -> Unit
    ) {
        // The login map is saved first, and the folder fetch starts only after that finishes; an
        // exception from saveLoginFromMap skips the fetch and goes to the error callback.
        val cookiePersistenceAndFolderFetchFlowable = Completable.fromAction { saveLoginFromMap(map) }
            .andThen(
                mailItemRepository.fetchFolderListFromServer().ignoreElements()
                    .doOnError { err: Throwable ->
                        DebugLogger.logDebug(
                            DebugLogger.debugLogFileName,
                            "RediffPayActionHandler --> performLogin --> fetchFolderListFromServer error ${
                                err.stackTraceToString()
                            }"
                        )
                    }
            )
        // onComplete runs on success and on failure alike, so the caller cannot tell from it
        // whether login data or folders were saved.
        val disposable = cookiePersistenceAndFolderFetchFlowable
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    onComplete()
                    // clear disposes every subscription this instance holds, including any still
                    // pending from other calls on it.
                    compositeDisposable.clear()
                },
                { err: Throwable ->
                    DebugLogger.logDebug(
                        DebugLogger.debugLogFileName,
                        "RediffPayActionHandler --> performLogin error ${
                            err.stackTraceToString()
                        }"
                    )
                    onComplete()
                    compositeDisposable.clear()
                }
            )

        compositeDisposable.add(disposable)
    }

    fun removeCookies(
        onComplete: () -> Unit,
        onError: () -> Unit,
    ){
        // The logouts run in order, and a failure in one skips the ones after it.
        val disposable = mailItemRepository.logout()
            .andThen(loginRepository.logout())
            .andThen(obdeToRepository.logout())
            .doOnComplete {
                // Local data is cleared whether the logout chain completes or fails, on the io
                // thread before the main-thread callback fires.
                clearLocalData()
            }
            .doOnError {
                clearLocalData()
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    // onComplete runs only when all three logouts succeed; any logout failure
                    // reaches onError, after local data has already been cleared.
                    onComplete()
                    compositeDisposable.clear()
                },
                {
                    onError()
                    compositeDisposable.clear()
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The callback receives JSON of the form {"rmail":{key:value,...}} built from the stored
     * cookie rows.
     */
    fun fetchCookies(
        returnCookies: (String) -> Unit,
    ){
        val disposable = loginRepository.getAllCookies()
            .doOnNext {

            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    val cookieMap = JSONObject()
                    var rmailObject = JSONObject()

                    // Each row becomes one key; when two rows share a key, the later one
                    // overwrites the earlier, so rows els=a and ols=b give
                    // {"rmail":{"els":"a","ols":"b"}}.
                    for(cookie in it){
                        rmailObject.put(cookie.key, cookie.value)
                    }

                    cookieMap.put("rmail", rmailObject)

                    // On error returnCookies is called with an empty rmail object.
                    returnCookies(cookieMap.toString())
                },
                { err: Throwable ->
                    Log.e("fetchCookies", "Failed to read stored cookies", err)
                    // On a read error the callback still gets the same shape, with an empty rmail
                    // object, so callers can parse both results the same way.
                    returnCookies(JSONObject().put("rmail", JSONObject()).toString())
                }
            )
        compositeDisposable.add(disposable)

    }

}
