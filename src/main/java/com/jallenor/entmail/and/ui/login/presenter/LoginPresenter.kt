/*
 * Runs the login screen. It checks the entered credentials, signs in through LoginRepository, and
 * turns the server's login response into cookies, shared-preference values and database rows. It
 * then decides whether the view opens the inbox or the login screen. Results come back from RxJava
 * chains that run on the injected IO scheduler and are observed on the UI scheduler; they reach
 * the view only while mView is set, between onAttach and onDetach. Session state is kept in three
 * places at once: the global SystemParamsConfig cookie map and fields, the
 * "type_init_static_variable" preference file, and the cookie table behind the repository. At
 * start, checkIfUserLoggedIn leads either to initApplicationParameters or to readLoginParams,
 * which reads shared login state from a content provider; logout clears that provider state, the
 * repositories, files and preferences, and can lead straight into reLogin.
 */
package com.jallenor.entmail.and.ui.login.presenter

import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.login.LoginContract
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.LogoutManager
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.extensions.toNonNullString
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONObject

/**
 * Receives the repositories, the two schedulers and a Context by injection; loginRepository is a
 * plain parameter copied into mLoginRepository, while the others become properties directly.
 */
class LoginPresenter @Inject constructor(loginRepository: LoginRepository,
                                         private val mMailItemRepository: MailItemRepository,
                                         private val mObdeToRepository: ObdeToRepository,
                                         private val mSharedPreferenceRepository: SharedPreferenceRepository,
                                         @RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
                                         @RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler,
                                         private val mContext: Context): LoginContract.Presenter {
    /**
     * Set by onAttach and cleared by onDetach; every view call goes through ?., so results that
     * arrive after detaching are dropped rather than failing.
     */
    internal var mView: LoginContract.View? = null
    private val mLoginRepository: LoginRepository = loginRepository
    /**
     * Holds the Rm and Rsc cookie values cached by getCookieListForCookieMap; both stay empty
     * until that subscription delivers, so getRmCookie and getSessionCookie return an empty string
     * before then.
     */
    private var mRm: String = ""
    private var mSessionId: String = ""
    /**
     * Filled from the first row of getLastMailItem when its gabApi is non-empty; otherwise it
     * keeps its previous value.
     */
    private var mGabUrl: String = ""
    /**
     * Holds most of the subscriptions made here; only clearDisposables empties it, and onDetach
     * does not.
     */
    private val mDisposable = CompositeDisposable()
    override fun onFetchMailFromServerSuccess(mailList: MutableList<MailItemData>) {

    }
    override fun onFetchMailFromServerFail() {

    }
    override fun onAttach(view: LoginContract.View) {
        mView = view
    }

    override fun onDetach() {
        Logger.fileLogger("debug_log.txt", "SSO Debug onDetach")
        mView = null
    }

    /**
     * Reports a validation or server error to the view and ends the progress indicator that
     * validateCredentials started. In validateCredentials, type 0 marks the email field and 1 the
     * password field.
     */
    override fun onLoginCredentialError(error: String, type: Int) {
        mView?.apply {
            setLoginCredentialError(error, type)
            hideProgressBar()
        }
    }

    fun checkSamlDomain(mail : String){
        val parts = mail.split("@")
        val domain = parts[parts.size - 1]
        mLoginRepository.checkSamlDomain(domain, mail)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ response ->
                    mView?.apply {
                        onSAMLVerify(response, domain)
                    }
                }, { t ->
                    mView?.apply {
                        onError(TYPE_ERROR_SAML, "")
                    }
                    t.printStackTrace()
                }).apply { mDisposable.add(this) }
    }

    /**
     * Signs in and branches on the response. A non-null status is acted on only when it equals
     * "failure"; a response with no status is treated as a success. On success the response is
     * marked as non-SSO (ssoLogin 0). Two-factor handling takes priority over the version check,
     * and cookies are stored and the user looked up only when neither applies. A failed request
     * shows TYPE_ERROR_LOGIN with the login_error string.
     */
    override fun onLoginCredentialOk(email: String, password: String) {
        mLoginRepository.loginUser(email, password)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .doOnNext{
            }
            .subscribe({ loginResponse ->
                if(loginResponse?.rmail?.status != null ){
                    // The server's message is shown as a credential error using TYPE_ERROR_SAML as
                    // its type, and then the progress bar is hidden.
                    if(loginResponse?.rmail!!.status == "failure"){
                        mView?.apply {
                            setLoginCredentialError(loginResponse?.rmail!!.msg, TYPE_ERROR_SAML)
                        }
                        mView?.apply {
                            hideProgressBar()
                        }
                    }
                }else {
                    loginResponse.rmail!!.ssoLogin = 0
                    // A twoFA value of "1" hands the two-factor URL to the view; twoFAUrl must be
                    // non-null here because of the !!.
                    if (loginResponse.rmail!!.twoFA == "1") {
                        mView?.apply {
                            onTwoFA(loginResponse.rmail!!.twoFAUrl!!)
                        }
                    } else {
                        // A versionupdate of "1" opens the update dialog with true and "2" opens
                        // it with false; in both cases the progress bar is hidden and no session
                        // is set up.
                        if (loginResponse.rmail!!.versionupdate == "1") {
                            mView?.apply {
                                hideProgressBar()
                            }
                            mView?.let { it.showUpdateDialog(loginResponse, true) }
                        } else if (loginResponse.rmail!!.versionupdate == "2") {
                            mView?.apply {
                                hideProgressBar()
                            }
                            mView?.let { it.showUpdateDialog(loginResponse, false) }
                        } else {
                            // Runs in this order: cookieParser writes the cookie params and
                            // preferences from this response, getCookieList loads the stored
                            // cookie rows into the same params, and searchUser saves the flags and
                            // tells the view.
                            cookieParser(loginResponse)
                            getCookieList()
                            searchUser(loginResponse)
                        }
                    }
                }
            }, {
                mView?.apply {
                    onError(TYPE_ERROR_LOGIN, mContext.getString(R.string.login_error))
                }
            })
            .apply { mDisposable.add(this) }
    }

    /**
     * Looks the user up as a Maybe. A success means the user is already stored; an empty
     * completion means a new user, whose login response and user row are inserted first. Both
     * paths then store the show-button flags, set the rl cookie param, save the email, reset the
     * logout flag in whichever provider the configuration uses, and post isUserExist(false).
     * Errors and the final result are ignored by the empty subscriber.
     */
    fun searchUser(loginResponse: LoginResponse) {
        // These side effects run upstream of observeOn, so view calls made inside them are posted
        // with mUiScheduler.scheduleDirect instead of being called directly.
        mLoginRepository.searchUser(loginResponse.rmail!!).doOnSuccess {
            if (loginResponse.rmail!!.showButton != null) {
                // Each flag is stored twice: as a preference boolean, true only when the string
                // parses to 1, and as the raw string in SystemParamsConfig. The !! reads need
                // every show-button field to be present, and a non-numeric value makes toInt
                // throw.
                setScreenShotFlag(loginResponse.rmail!!.showButton!!.screenshot_mobileapp?.toInt() == 1)
                SystemParamsConfig.screenShotFlag = loginResponse.rmail!!.showButton!!.screenshot_mobileapp!!

                Logger.fileLogger(Logger.DEBUG_FILE_NAME,"OBDETO_FLAG WRITE ${loginResponse.rmail!!.showButton!!.obdeto!!} --> searchUser 2")
                setObdetoFlag(loginResponse.rmail!!.showButton!!.obdeto?.toInt() == 1)
                SystemParamsConfig.obdetoFlag = loginResponse.rmail!!.showButton!!.obdeto!!

                setRBolFlag(loginResponse.rmail!!.showButton!!.rbolchat?.toInt() == 1)
                SystemParamsConfig.setRBolFlag(loginResponse.rmail!!.showButton!!.rbolchat!!)
            }

            CommonUtility.initCookieParams("rl", loginResponse.rmail!!.rl!!)

            setEmail(SystemParamsConfig.email.toNonNullString())

            // When isHandleWithProMailConfiguration is true, setLoginDoneFlags resets the flag in
            // the settings provider and may send the SSO login broadcast; otherwise
            // setLoginDoneFlagsObdeto resets it in the user-settings provider.
            if (isHandleWithProMailConfiguration()){
                setLoginDoneFlags()
            }else {
                setLoginDoneFlagsObdeto()
            }

            mUiScheduler.scheduleDirect { mView?.isUserExist(false) }
        }
            .doOnComplete {
                // New user: store the login response and the user before applying the flags
                mLoginRepository.insertLoginResponse(loginResponse)
                mLoginRepository.insertUserToDb(loginResponse)
                // From here the steps repeat the doOnSuccess branch above, so any change to the
                // flag handling has to be made in both places.
                if (loginResponse.rmail!!.showButton != null) {
                    setScreenShotFlag(loginResponse.rmail!!.showButton!!.screenshot_mobileapp?.toInt() == 1)
                    SystemParamsConfig.screenShotFlag = loginResponse.rmail!!.showButton!!.screenshot_mobileapp!!

                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"OBDETO_FLAG WRITE ${loginResponse.rmail!!.showButton!!.obdeto!!} --> searchUser 2")
                    setObdetoFlag(loginResponse.rmail!!.showButton!!.obdeto?.toInt() == 1)
                    SystemParamsConfig.obdetoFlag = loginResponse.rmail!!.showButton!!.obdeto!!

                    setRBolFlag(loginResponse.rmail!!.showButton!!.rbolchat?.toInt() == 1)
                    SystemParamsConfig.setRBolFlag(loginResponse.rmail!!.showButton!!.rbolchat!!)
                }

                CommonUtility.initCookieParams("rl", loginResponse.rmail!!.rl!!)

                setEmail(SystemParamsConfig.email.toNonNullString())

                if (isHandleWithProMailConfiguration()){
                    setLoginDoneFlags()
                }else {
                    setLoginDoneFlagsObdeto()
                }

                mUiScheduler.scheduleDirect { mView?.isUserExist(false) }
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({
            }, {
            }).apply { mDisposable.add(this) }
    }

    /**
     * Finds the logout-done row in the user-settings provider and writes "0" into the cursor's
     * third column (index 2), so the provider's column order must keep the value in that position.
     * Without a provider client this does nothing. Any exception is printed and swallowed, and an
     * acquired client is released in the finally block.
     */
    internal fun setLoginDoneFlagsObdeto() {
        try {
            val mReadUri = Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings")
            val client = mContext.contentResolver?.acquireContentProviderClient(mReadUri)
            client?.let {
                try {
                    val c = it.query(mReadUri, null, "Key IN (?)",
                            arrayOf("rediffmp_logout_done"),
                            null)
                    while (c!=null && c.moveToNext()) {
                        val key = arrayOf(c.getString(c.getColumnIndex("key")))
                        val values = ContentValues()
                        values.put(c.getColumnName(2), "0")
                        it.update(mReadUri, values, "Key =?", key)
                    }
                    c?.close()
                } catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                        client.release() else
                        client.release()
                }
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Copies every stored cookie row into the common cookie params, then writes the current
     * SystemParamsConfig values to preferences; errors are ignored.
     */
    fun getCookieList(){
        mLoginRepository.getAllCookies()
                .doOnNext{
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ cookieList ->
                    for (data in cookieList) {
                        CommonUtility.initCookieParams(data.key, data.value)
                    }
                    insertCookiesInSharedPref()
                }, { _ ->
                }).apply { mDisposable.add(this) }
    }

    /**
     * Adds the stored rows to SystemParamsConfig.cookieMap keyed by cookie name, so a later row
     * with the same name replaces an earlier one. It then caches the Rm and Rsc values, or an
     * empty string when a cookie is missing or its value is empty.
     */
    fun getCookieListForCookieMap(){
        mLoginRepository.getAllCookies()
                .doOnNext{
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ cookieList ->
                    var httpCookies = CookieManagement.getCookieList(cookieList)
                    for (cookie in httpCookies) {
                        SystemParamsConfig.cookieMap!![cookie.name] = cookie
                    }
                    mRm =  if(SystemParamsConfig.cookieMap["Rm"] != null && !SystemParamsConfig.cookieMap["Rm"]!!.value.isNullOrEmpty()){
                        SystemParamsConfig.cookieMap["Rm"]!!.value
                    }else{
                       ""
                    }
                    mSessionId = if(SystemParamsConfig.cookieMap["Rsc"] != null && !SystemParamsConfig.cookieMap["Rsc"]!!.value.isNullOrEmpty()){
                           SystemParamsConfig.cookieMap["Rsc"]!!.value
                       }else{
                           ""
                       }
                }, { _ ->
                }).apply { mDisposable.add(this) }
    }

    fun getRmCookie():String{
        return mRm.toNonNullString()
    }
    fun getSessionCookie():String{
        return mSessionId.toNonNullString()
    }

    override fun validateCredentials(email: String, password: String): Boolean {
        val email = email.trim()
        mView?.apply {
            showProgressBar()
        }
        return when {
            email.isNullOrEmpty() -> {
                onLoginCredentialError("Email is required",0)
                false
            }
            password.isNullOrEmpty() -> {
                onLoginCredentialError("Password is required",1)
                false
            }
            !isEmailValid(email) -> {
                onLoginCredentialError("Enter a valid email",0)
                false
            }
            !isPasswordValid(password) -> {
                onLoginCredentialError("Password must contain at least 8 characters",1)
                false
            }
            else -> {
                onLoginCredentialOk(email, password)
                true
            }
        }

    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS, and the whole string must match.
     */
    private fun isEmailValid(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Accepts four or more characters, so "abcd" passes and "abc" fails.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length >= 4
    }

    override fun onLoginSuccess() {
    }

    override fun onLoginError(error: String) {

    }

    /**
     * Loads the stored users. When at least one exists, it also starts a separate chain that reads
     * the cookies and then the first folder-list emission from the database, and restores the
     * show-button flags from the database. The list itself passes through unchanged, so the view
     * opens the inbox when a user exists and the login screen otherwise. Errors are ignored, which
     * leaves the view where it is.
     */
    override fun initApplicationParameters() {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters")
        mLoginRepository.getUserList().flatMap { list ->
            Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters ${list.size}")
            if (list.isNotEmpty()) {
                mLoginRepository.getCookies()
                    .doOnSuccess {
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters1")
                    }
                    .concatMap {
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters2")
                        mMailItemRepository.fetchFolderListFromDb().firstElement()
                    }.subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .subscribe()

                getShowButtonConfiguration()
                Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters" +
                        "subscribeOn(mIoScheduler)" +
                        ".observeOn(mUiScheduler)" +
                        ".subscribe()")
            }

            Maybe.just(list)
        }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ list ->
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initApplicationParameters subscribe ${list.size}")
                     if (list.isNotEmpty()) {
                        Logger.fileLogger("debug_log.txt", "SSO Debug initApplicationParameters ${SystemParamsConfig.email} ${SystemParamsConfig.userId.toString()}")

                        mView?.openInboxActivity()
                    } else {
                        Logger.fileLogger("debug_log.txt", "SSO Debug initApplicationParameters empty user")
                        mView?.openLoginActivity()
                    }
                }, { error->
                }).apply { mDisposable.add(this) }
    }

    /**
     * Reads only the first config row. Each flag becomes true when its string parses to 1 and is
     * also stored raw in SystemParamsConfig. A null or empty list leaves the flags unchanged; once
     * a row exists, the !! reads need all three fields.
     */
    internal fun getShowButtonConfiguration(){
        mMailItemRepository.getShowButtonConfigMaybe()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ list->
                    if(!list.isNullOrEmpty()){
                        setObdetoFlag(list[0].obdeto?.toInt() == 1)
                        setRBolFlag(list[0].rbolchat?.toInt() == 1)
                        setScreenShotFlag(list[0].screenshot_mobileapp?.toInt() == 1)

                        SystemParamsConfig.obdetoFlag = list[0].obdeto!!
                        SystemParamsConfig.setRBolFlag(list[0].rbolchat!!)
                        SystemParamsConfig.screenShotFlag = list[0].screenshot_mobileapp!!
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"OBDETO_FLAG WRITE ${getObdetoFlag()} --> initApplicationParameters")
                    }
                }, { error->
                }).apply { mDisposable.add(this) }
    }


    /**
     * Start-up check: stored users lead to initApplicationParameters and no users lead to
     * readLoginParams. readLoginParams looks for shared login state in the settings provider
     * before falling back to initApplicationParameters itself.
     */
    fun checkIfUserLoggedIn() {
        mLoginRepository.getUserList()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ list ->
                    if (list.isNotEmpty()) {
                        initApplicationParameters()
                    } else {
                        readLoginParams()
                    }
                }, { error->
                }).apply { mDisposable.add(this) }
    }

    /**
     * Fetches the folder list from the server and then the Inbox mail. On success the inbox is
     * opened only when fromSSO is true; once the retries are used up, the view receives
     * TYPE_ERROR_FOLDER_SYNC with the folder_sync_error string.
     */
    fun syncFolderListFromServer(fromSSO: Boolean) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer----")

        mMailItemRepository.fetchFolderListFromServer()
                .concatMap {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer mMailItemRepository.getFolderIdAndFetchMail----")
                    mMailItemRepository.getFolderIdAndFetchMail("Inbox")
                }
                .retryWhen {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer retryWhen----")
                    // Only the retry count matters; the throwable is passed on once the retries
                    // are used up. There are at most
                    // ten retries, each after a five-second wait, so up to 50 seconds of waiting.
                    // Each retry resubscribes the whole chain, so the folder list is fetched again
                    // too.
                    return@retryWhen it.zipWith(Flowable.range(1, 11),
                            BiFunction { throwable: Throwable, i: Int -> if (i > 10) throw throwable else i }
                    ).flatMap { i->
                        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer.retryWhen.flatMap----")
                        Flowable.timer(5, TimeUnit.SECONDS)
                    }
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe ({ list ->

                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer.subscribe")
                    if (fromSSO) {
                        mView?.openInboxActivity()
                    }

                }, {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----syncFolderListFromServer----error()")
                    mView?.apply {
                        onError(TYPE_ERROR_FOLDER_SYNC, mContext.getString(R.string.folder_sync_error))
                    }
                    it.printStackTrace()
                }).let {
                    mDisposable.add(it)
                }
    }

    /**
     * Keeps the gabApi of the first item returned by getLastMailItem in mGabUrl. An empty list or
     * an empty value leaves mGabUrl as it was, and errors are ignored.
     */
    fun getLastRalbeNixDetails() {
        mMailItemRepository.getLastMailItem()
        .subscribeOn(mIoScheduler)
        .observeOn(mUiScheduler)
                .subscribe({items ->
                    if(!items.isNullOrEmpty()){
                        if(!items[0].gabApi.isNullOrEmpty()){
                            mGabUrl = items[0].gabApi!!
                        }
                    }
                },{

                }).apply { mDisposable.add(this) }
    }

    private fun mergeFunction(): Function3<LoginDetailData, List<FolderItemData>, List<FolderItemData>, Unit> {
        return  Function3 { cookies: LoginDetailData , folderItem: List<FolderItemData>, emailDetail: List<FolderItemData> ->
        }
    }

    /**
     * Puts each parsed cookie into SystemParamsConfig.cookieMap at once, then writes the rows on
     * RxJava's single-thread scheduler without waiting, so the caller continues before the
     * database write finishes. Because Schedulers.single() uses one thread, these writes run in
     * the order they were submitted.
     */
    private fun insertCookieData(cookie : List<LoginCookiesData>){
        var httpCookies = CookieManagement.getCookieList(cookie)
        for (cookie in httpCookies) {
            SystemParamsConfig.cookieMap!![cookie.name] = cookie
        }

        Completable
                .fromAction {
                    mLoginRepository.insertCookies(cookie)
                }
                .subscribeOn(Schedulers.single())
                .subscribe()
    }

    fun setCookieMap(cookieMap: HashMap<String, HttpCookie>) {

    }

    /**
     * Reads the platform ANDROID_ID, prefixes it with "a-" and stores the result in
     * SystemParamsConfig.deviceId before returning that stored value; for example, an id "abc123"
     * becomes "a-abc123".
     */
    fun generateDeviceId(): String? {
        val deviceId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        SystemParamsConfig.deviceId = "a-" + deviceId
        return SystemParamsConfig.deviceId
    }

    // Reads the login state shared through the enterprise chat settings provider
    fun readLoginParams(){
        // Reads every provider row into a map, and also parses each row whose key starts with
        // "cookie_" as a JSON cookie for parseCookies. A login-done value of "1" is checked before
        // a logout-done value of "1". When login_response is present and parses, the session is
        // restored through initParametersFromSSO and the logout flag is reset. With no provider
        // client, with neither flag set, or on any exception such as malformed JSON, it falls back
        // to initApplicationParameters.
        val mReadUri = Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")
        var client: ContentProviderClient? = null
        var cursor: Cursor? = null
        try {
            client = mContext.contentResolver?.acquireContentProviderClient(mReadUri)
            if (client == null) {
                initApplicationParameters()
            } else {
                cursor = client.query(mReadUri, null, null, null, null)
                var cookieJsonList: MutableList<JSONObject> = ArrayList()
                val settings: MutableMap<String, String?> = mutableMapOf()

                while (cursor!=null && cursor.moveToNext()) {
                    val key = cursor.getString(cursor.getColumnIndex("key"))
                    val value = cursor.getString(cursor.getColumnIndex("value"))
                    if (key.startsWith("cookie_")) {
                        cookieJsonList.add(JSONObject(value))
                    }
                    // A repeated key overwrites the earlier value in the map, but every cookie_
                    // row is still added to the list.
                    settings[key] = value;
                }


                if (settings.containsKey("rediffmp_login_done") && settings["rediffmp_login_done"] == "1") {
                    val loginDetail = parseLoginResponse(settings["login_response"])
                    if (loginDetail != null) {
                        initParametersFromSSO(loginDetail, cookieJsonList, false);
                        setLoginDoneFlags();
                    }else{
                        initApplicationParameters()
                    }
                }else if(settings.containsKey("rediffmp_logout_done") && settings["rediffmp_logout_done"] == "1") {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "SSO Debug readLoginParams rediffmp_logout_done")
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Logout_Debug LoginPresenter readLoginParams")
                    // With reLogin set to false, logout only clears state and then opens the login
                    // screen, so the null arguments are never dereferenced.
                    logout(null,null,false)
                } else {
                    initApplicationParameters()
                }
            }
        } catch (e: Exception) {
            initApplicationParameters()
            e.printStackTrace()
        } finally {
            // The cursor is closed and the client released whichever branch ran, including every
            // fallback path.
            cursor?.close()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                client?.release() else
                client?.release()
        }
    }

    /**
     * Works like setLoginDoneFlagsObdeto but against the settings provider. For each logout-done
     * row it writes "0" into column index 2, then reads the login_response row. When that row's
     * Value is blank after trimming, it broadcasts the SSO mail-login action with loginflag 1.
     * Exceptions are printed and swallowed, and an acquired client is always released.
     */
    internal fun setLoginDoneFlags(){
        try {
            val mReadUri = Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")
            val client = mContext.contentResolver?.acquireContentProviderClient(mReadUri)
            client?.let {
                try {
                    val c = it.query(mReadUri, null, "Key IN (?)",
                            arrayOf("rediffmp_logout_done"),
                            null)
                    while (c!=null && c.moveToNext()) {
                        val key = arrayOf(c.getString(c.getColumnIndex("key")))
                        val values = ContentValues()
                        values.put(c.getColumnName(2), "0")
                        it.update(mReadUri, values, "Key =?", key)
                        val cursor = it.query(mReadUri, null, "Key IN (?)",
                                arrayOf("login_response"), null)
                        if (cursor!=null) {
                            cursor.moveToNext()
                            // trim() sits behind ?., so a null Value never equals the empty string
                            // and sends no broadcast.
                            if ("" == cursor.getString(cursor.getColumnIndex("Value"))?.trim()) {
                                val intent = Intent("com.jallenor.android.enterprisechat.SSO_MAIL_LOGIN")
                                intent.putExtra("loginflag", 1)
                                mContext.sendBroadcast(intent)
                            }
                            cursor.close()
                        }
                    }
                    c?.close()
                }
                catch (e: Exception){
                    e.printStackTrace()
                }finally {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                        client.release() else
                        client.release()
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Turns a login response into session state. It sets the els, ols and rl cookie params, all
     * three of which must be non-null, and rdom when present, then mirrors SystemParamsConfig into
     * preferences. Next it builds one cookie row for each non-null field and hands the list to
     * insertCookieData. SystemParamsConfig.userId must already be set, because each row reads it
     * with !!.
     */
    fun cookieParser(loginResponse: LoginResponse){
        var loginDetailData = loginResponse.rmail!!
        var list : MutableList<LoginCookiesData> = ArrayList()
        CommonUtility.initCookieParams("els", loginDetailData.els!!)
        CommonUtility.initCookieParams("ols", loginDetailData.ols!!)
        CommonUtility.initCookieParams("rl", loginDetailData.rl!!)

        if (!TextUtils.isEmpty(loginDetailData.rdom)) {
            CommonUtility.initCookieParams("rdom", loginDetailData.rdom!!)
        }
        insertCookiesInSharedPref()

        // Cookie lifetime in seconds: "rt" is url-encoded, reversed base64; default is 90 days
        val rt = if (!TextUtils.isEmpty(loginDetailData.rt)) {
            // If the decoded value is not a whole number, toInt throws and the rest of the method
            // does not run.
            CommonUtility.base64Decode(CommonUtility.urlDecode(loginDetailData.rt!!).reversed()).toInt()
        }else{
            7776000
        }
        // Locale.US keeps the day and month names in English whatever the device language; every
        // row shares this single expiry string, which is the current time plus rt seconds.
        val dateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, rt)
        var date = dateFormat.format(calendar.time)

        // The rows carry fixed ids 1 to 12 in this order. els and ols are stored as given, while
        // the other values are URL-decoded first; accounttype goes through toString before
        // decoding.
        if(loginDetailData.ruad != null) list.add(LoginCookiesData(1, SystemParamsConfig.userId!!, "Ruad", CommonUtility.urlDecode(loginDetailData.ruad!!), "", "", date))
        if(loginDetailData.iDPT4 != null) list.add(LoginCookiesData(2, SystemParamsConfig.userId!!, "IDPT4", CommonUtility.urlDecode(loginDetailData.iDPT4!!), "", "", date))
        if(loginDetailData.rCdom != null) list.add(LoginCookiesData(3, SystemParamsConfig.userId!!, "RCdom", CommonUtility.urlDecode(loginDetailData.rCdom!!), "", "", date))
        if(loginDetailData.rt != null) list.add(LoginCookiesData(4, SystemParamsConfig.userId!!, "Rt", CommonUtility.urlDecode(loginDetailData.rt!!), "", "", date))
        if(loginDetailData.rsc != null) list.add(LoginCookiesData(5, SystemParamsConfig.userId!!, "Rsc", CommonUtility.urlDecode(loginDetailData.rsc!!), "", "", date))
        if(loginDetailData.rdom != null) list.add(LoginCookiesData(6, SystemParamsConfig.userId!!, "Rdom", CommonUtility.urlDecode(loginDetailData.rdom!!), "", "", date))
        if(loginDetailData.rm != null) list.add(LoginCookiesData(7, SystemParamsConfig.userId!!, "Rm", CommonUtility.urlDecode(loginDetailData.rm!!), "", "", date))
        if(loginDetailData.rl != null) list.add(LoginCookiesData(8, SystemParamsConfig.userId!!, "Rl", CommonUtility.urlDecode(loginDetailData.rl!!), "", "", date))
        if(loginDetailData.rh != null) list.add(LoginCookiesData(9, SystemParamsConfig.userId!!, "Rh", CommonUtility.urlDecode(loginDetailData.rh!!), "", "", date))
        if(loginDetailData.accounttype != null) list.add(LoginCookiesData(10, SystemParamsConfig.userId!!, "accounttype", CommonUtility.urlDecode(loginDetailData.accounttype.toString()), "", "", date))
        if(loginDetailData.els != null) list.add(LoginCookiesData(11, SystemParamsConfig.userId!!, "els", loginDetailData.els!!, "", "", date))
        if(loginDetailData.ols != null) list.add(LoginCookiesData(12, SystemParamsConfig.userId!!, "ols", loginDetailData.ols!!, "", "", date))
        insertCookieData(list)
    }

    /**
     * Builds one HttpCookie per JSON object from N (name) and V (value), adding P, D and E as
     * path, domain and expiry when present. Each database row uses the list index as its id and
     * user id 0. Its date is E converted to a date string, or an empty string when no E was given
     * and maxAge is still -1. After the loop the preferences are refreshed, the rows are written
     * in the background, and SystemParamsConfig.cookieMap is replaced with the new map.
     */
    internal fun parseCookies(cookieList: List<JSONObject>) {
        var cookiesListDetails : MutableList<LoginCookiesData> = ArrayList()
        var httpCookies : HashMap<String,HttpCookie> = HashMap()
        for ((index, cookieJson) in cookieList.withIndex()) {
            val cookie = HttpCookie(cookieJson.getString("N"), cookieJson.getString("V"))
            if (cookieJson.has("P"))
                cookie.path = cookieJson.getString("P")
            if (cookieJson.has("D"))
                cookie.domain = cookieJson.getString("D")
            if (cookieJson.has("E"))
                cookie.maxAge = cookieJson.getLong("E")
            var cookieData = LoginCookiesData(index.toLong(), 0L, cookie.name, cookie.value, cookie.domain ,cookie.path, if(cookie.maxAge== -1L) "" else CookieManagement.convertTimeStampToDate(cookie.maxAge))
            // E is treated as an epoch time in milliseconds and turned into the seconds remaining;
            // for example, E equal to now plus 60000 gives a maxAge of 60. The database row was
            // built before this line, so it records the original E.
            cookie.maxAge = (cookie.maxAge - System.currentTimeMillis()) / 1000
            // A repeated name replaces the earlier cookie in this map, but both rows are still
            // inserted.
            httpCookies[cookieJson.getString("N")] = cookie
            cookiesListDetails.add(cookieData)
            CommonUtility.initCookieParams(cookie.name, cookie.value)
        }
        insertCookiesInSharedPref()
        insertAllCookies(cookiesListDetails)
        // The old map object is emptied before it is replaced, so any other holder of a reference
        // to it also sees it empty.
        SystemParamsConfig.cookieMap!!.clear()
        SystemParamsConfig.cookieMap = httpCookies
    }

    /**
     * Writes the rows on the single-thread scheduler without waiting, like insertCookieData but
     * without touching cookieMap.
     */
    private fun insertAllCookies(loginCookiesData: List<LoginCookiesData>){
        Completable
                .fromAction {
                    mLoginRepository.insertCookies(loginCookiesData)
                }
                .subscribeOn(Schedulers.single())
                .subscribe()
    }

    /**
     * Copies the current SystemParamsConfig els, ols and email into preferences. The user id is
     * written only when set, and the updated base URL only for free-mail accounts; otherwise the
     * values stored earlier remain.
     */
    internal fun insertCookiesInSharedPref(){
        setEls(SystemParamsConfig.els.toNonNullString())
        setOls(SystemParamsConfig.ols.toNonNullString())
        setEmail(SystemParamsConfig.email.toNonNullString())
        if (SystemParamsConfig.userId != null)
            setUserId(SystemParamsConfig.userId!!)
         if(isFreeMail()){
            setUpdatedBaseUrl(SystemParamsConfig.UPDATED_BASE_URL)
         }
    }

    private fun clearAllCookies(){
        Completable
                .fromAction {
                    mLoginRepository.getCookies()
                }
                .subscribeOn(Schedulers.single())
                .subscribe()
    }

    /**
     * Deserializes the stored JSON with Gson. A null string gives null, while malformed JSON
     * throws, and readLoginParams' catch turns that into the initApplicationParameters fallback.
     */
    private fun parseLoginResponse(loginResponse: String?): LoginResponse? {
        return if (loginResponse != null) Gson().fromJson<LoginResponse>(loginResponse, LoginResponse::class.java) else null
    }

    /**
     * Marks the response as SSO (ssoLogin 1) unless the third argument is true, then queries all
     * stored users. Cookies are parsed only when that Maybe emits a list, and an emitted null or
     * empty list makes the view receive isUserExist(false). An empty completion or an error does
     * nothing further.
     */
    fun initParametersFromSSO(loginDetail: LoginResponse, cookieList: List<JSONObject>, isCordovaUpgrade: Boolean) {
        if (isCordovaUpgrade) {
            loginDetail.rmail!!.ssoLogin = 0
        } else {
            loginDetail.rmail!!.ssoLogin = 1
        }
        mLoginRepository.searchAllUser().doOnSuccess {
            parseCookies(cookieList)
        }
                .doOnComplete {
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({logindetail->
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME,"debug_screen_freeze----initParametersFromSSO logindetail.length----${logindetail.size}")
                    if (logindetail.isNullOrEmpty()){
                        mView?.isUserExist(false)
                    }
                }, {

                }).apply { mDisposable.add(this) }
    }

    fun getSignature() {

        mDisposable.add(mMailItemRepository.getSignature().subscribe({ signatureList ->
        }, {

        }))
    }

    /**
     * Clears the shared login params in whichever provider the configuration uses; only
     * SecurityException is caught there. It then logs out the mail, login and ObdeTo repositories
     * in sequence and unregisters the push token. cleanup runs whether the chain completes or
     * fails. With reLogin true it signs straight back in with the given response and cookies,
     * which must then be non-null; otherwise, and on any error, the login screen opens.
     */
    fun logout(loginDetail: LoginResponse?, cookieList: List<JSONObject>?, reLogin : Boolean) {
        if (isHandleWithProMailConfiguration()){
            try {
                val mWriteUri: Uri? = Uri.parse("content://com.jallenor.android.enterprisechat.setting/setting")
                val client = mContext.contentResolver?.acquireContentProviderClient(mWriteUri!!)
                LogoutManager.clearLoginParams(client)
            } catch (e: SecurityException){
                e.printStackTrace()
            }
        }else{
            try {
                val mWriteUri: Uri? = Uri.parse("content://com.jallenor.cloud.and.user_settings/user_settings")
                val client = mContext.contentResolver?.acquireContentProviderClient(mWriteUri!!)
                LogoutManager.clearLoginParams(client)
            } catch (e: SecurityException){
                e.printStackTrace()
            }
        }

        mMailItemRepository.logout()
                .andThen(Completable.defer { mLoginRepository.logout() })
                .andThen(Completable.defer { mObdeToRepository.logout() })
                .andThen(
                        mLoginRepository.unregisterRNS(mSharedPreferenceRepository.getSharedPreference("type_fcm", Context.MODE_PRIVATE).getString("fcm_token", "")!!))
                .doOnComplete {
                    cleanup()
                }
                .doOnError {
                    cleanup()
                }
                .subscribeOn(mIoScheduler).observeOn(mUiScheduler)
                .subscribe({
                    if(reLogin){
                        reLogin(loginDetail!!, cookieList!!)
                    } else{
                        mView?.openLoginActivity()
                    }
                }, {
                    mView?.openLoginActivity()
                }).apply { mDisposable.add(this) }
    }

    /**
     * Deletes two app-data directories under the external files dir. If that throws, including
     * when the external dir is null, it returns without clearing the mail description table.
     * Upgrade flag 1 is set only after the table clear succeeds.
     */
    fun onAppUpgrade1() {
        try {
            DirectoryBuilder.deleteFolder(mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/")
            DirectoryBuilder.deleteFolder(mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/nothread/")
        } catch (e:Exception){
            e.printStackTrace()
            return
        }
        mMailItemRepository.clearEmailDescriptionTable()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    setUpgradeFlag1(true)
                },{

                }).apply { mDisposable.add(this) }
    }

    /**
     * Resets SystemParamsConfig, passes the external files path to
     * DirectoryBuilder.deleteAllFolder, and clears five preference files, which also resets the
     * upgrade flags and the stored init values. It then cancels the background alarm and deletes
     * the FCM token. getExternalFilesDir must be non-null here.
     */
    private fun cleanup(){
        SystemParamsConfig.resetAllParams()
        DirectoryBuilder.deleteAllFolder(mContext.getExternalFilesDir(null)!!.path)
        clearPreference("type_fcm", Context.MODE_PRIVATE)
        clearPreference("type_settings", Context.MODE_PRIVATE)
        clearPreference("type_upgrade_1", Context.MODE_PRIVATE)
        clearPreference("type_upgrade_2", Context.MODE_PRIVATE)
        clearPreference("type_init_static_variable", Context.MODE_PRIVATE)
        stopAlarm()
        FirebaseMessaging.getInstance().deleteToken()
        SystemParamsConfig.isFirebaseHackReq()
    }

    /**
     * Disposes the subscriptions held so far and leaves the container usable for new ones.
     */
    fun clearDisposables() {
        mDisposable.clear()
    }

    /**
     * initUserId runs before cookieParser, which reads SystemParamsConfig.userId with !!. The
     * screenshot and obdeto flags are restored here; searchUser then sets them again along with
     * the rbolchat flag.
     */
    private fun reLogin(loginDetail: LoginResponse, cookieList: List<JSONObject>) {
        CommonUtility.initUserId(loginDetail.rmail!!.rl!!)

        if(loginDetail.rmail!!.showButton != null){
            Logger.fileLogger(Logger.DEBUG_FILE_NAME,"OBDETO_FLAG WRITE ${loginDetail.rmail!!.showButton!!.obdeto!!} --> reLogin")
            setScreenShotFlag(loginDetail.rmail!!.showButton!!.screenshot_mobileapp?.toInt() == 1)
            setObdetoFlag(loginDetail.rmail!!.showButton!!.obdeto?.toInt() == 1)
            SystemParamsConfig.screenShotFlag = loginDetail.rmail!!.showButton!!.screenshot_mobileapp!!
            SystemParamsConfig.obdetoFlag = loginDetail.rmail!!.showButton!!.obdeto!!
        }
        cookieParser(loginDetail)
        searchUser(loginDetail)
    }

    fun updateNotificationState() {
        mMailItemRepository.updateNotificationSwipeState()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                },{

                }).apply { mDisposable.add(this) }
    }

    private fun insertUser(loginResonse: LoginResponse) {
        Completable.fromAction {
            mLoginRepository.insertUserToDb(loginResonse)
        }
                .subscribeOn(Schedulers.single())
                .subscribe()
    }

    /**
     * Cancels, through MailAlarms, the alarm built on an AlarmReceiver intent with id 1.
     */
    private fun stopAlarm(){
        val intent = Intent(mContext.applicationContext, AlarmReceiver::class.java)
        MailAlarms.cancelAlarm(mContext, 1, intent)
    }

    private fun clearPreference(prefType : String, modeType : Int){
        mSharedPreferenceRepository.clearPreference(prefType,modeType)
    }

    /**
     * The EULA flag lives in its own type_eula file, which cleanup does not clear, so it survives
     * logout.
     */
    fun setEULA(isEulaRead: Boolean) {
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_eula", Context.MODE_PRIVATE),
                "key_eula_read", isEulaRead)
    }

    fun getEULAFlag(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_eula", Context.MODE_PRIVATE), "key_eula_read", false)
    }

    /**
     * The upgrade flags live in type_upgrade_1 and type_upgrade_2, both of which cleanup clears,
     * so they read false again after logout.
     */
    fun setUpgradeFlag1(isFlag1Done: Boolean) {
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_upgrade_1", Context.MODE_PRIVATE),
                "key_upgrade_1", isFlag1Done)
    }

    fun getUpgradeFlag1(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_upgrade_1", Context.MODE_PRIVATE), "key_upgrade_1", false)
    }

    fun setUpgradeFlag2(isFlag2Done: Boolean) {
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_upgrade_2", Context.MODE_PRIVATE),
                "key_upgrade_2", isFlag2Done)
    }

    fun getUpgradeFlag2(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_upgrade_2", Context.MODE_PRIVATE), "key_upgrade_2", false)
    }

    /**
     * Returns the repository's cursor directly; nothing here closes it, so the caller has to.
     */
    fun getUserSettings(): Cursor? {
        return mLoginRepository.getUserSettings()
    }

    fun deleteUserSettings(attr: String): Int {
        return mLoginRepository.deleteUserSettings(attr)
    }

    /**
     * The setters and getters below share the type_init_static_variable file, which cleanup
     * clears. When a value is missing, booleans read false and strings read empty.
     */
    internal fun setScreenShotFlag(isScreenshotOn : Boolean){
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_screenshot", isScreenshotOn)
    }

    internal fun setObdetoFlag(isObdetoFlagOn : Boolean){
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"OBDETO_FLAG SET_OBDETO_FLAG $isObdetoFlagOn --> setObdetoFlag")
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_obdeto", isObdetoFlagOn)
    }

    fun setEls(els: String){
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_els", els)
    }

    fun setOls(ols: String){
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_ols", ols)
    }

    fun setEmail(email: String) {
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_email", email)
    }

    /**
     * The user id is stored as a decimal string and parsed back by getUserId.
     */
    fun setUserId(userId: Long) {
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_userid", userId.toString())
    }

    fun setDeviceId(deviceId: String) {
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_device_id", deviceId)
    }

    fun setUpdatedBaseUrl(baseUrl: String) {
        mSharedPreferenceRepository.setString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_updated_base_url", baseUrl)
    }

    /**
     * This writes "init_obdeto_flag", which is a separate key from "init_obdeto" used by
     * setObdetoFlag.
     */
    fun setRBolFlag(bolFlag: Boolean) {
        mSharedPreferenceRepository.setBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),
                "init_obdeto_flag", bolFlag)
    }

    fun getScreenShotFlag(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_screenshot",false)
    }

    fun getObdetoFlag(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_obdeto",false)
    }

    fun getRBolFlag(): Boolean {
        return mSharedPreferenceRepository.getBoolean(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_obdeto_flag",false)
    }

    fun getELS(): String {
        return mSharedPreferenceRepository.getString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_els", "").toNonNullString()
    }

    fun getOLS(): String {
        return mSharedPreferenceRepository.getString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_ols", "").toNonNullString()
    }

    fun getUpdateBaseUrl(): String {
        return mSharedPreferenceRepository.getString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_updated_base_url", "").toNonNullString()
    }

    fun getEmail(): String {
        return mSharedPreferenceRepository.getString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_email", "").toNonNullString()
    }

    /**
     * A missing or empty value gives 0; a non-numeric string makes Long.valueOf throw
     * NumberFormatException.
     */
    fun getUserId(): Long {
        val userId = mSharedPreferenceRepository.getString(mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", Context.MODE_PRIVATE),"init_userid", "").toNonNullString()
        return if (TextUtils.isEmpty(userId)) 0L else java.lang.Long.valueOf(userId)
    }

    /**
     * Error type codes passed to the view's onError; TYPE_ERROR_SAML is also the type used when
     * the server reports a login failure.
     */
    companion object {
        const val TYPE_ERROR_FOLDER_SYNC = 1
        const val TYPE_ERROR_LOGIN = 3
        const val TYPE_ERROR_SAML = 2
    }
}
