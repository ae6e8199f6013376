/*
 * Handles login data: it picks which of three injected ApiService instances serves a request and
 * reads and writes login details, cookies and user settings through the DAOs. In a free-mail
 * build, isFreeMailLoginInFreeMailApp decides per address whether the free-mail login service or
 * the ProMail service is used. Other builds always use the free-mail login service. It also
 * registers and unregisters a push token with RNS over the OAuth service. Logout clears cookies,
 * then login details, then settings, in that order.
 */
package com.jallenor.entmail.and.data.repository.login

import android.database.Cursor

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.UserSettingsData
import com.jallenor.entmail.and.data.network.api.ApiService
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject
import javax.inject.Named

/**
 * Class that handles authentication w/ login credentials and retrieves user information.
 */
class LoginDataSource @Inject constructor(
    @Named("loginServiceProMail") private val mLoginServicePromail: ApiService,
    @Named("loginService") private val mLoginApiService: ApiService,
    @Named("OAuthApiService") private val mOAuthService: ApiService,
    private val mLoginDetailsDao: LoginDetailsDao,
    private val mLoginCookiesDao: LoginCookiesDao,
    private val mUserSettingsDao: UserSettingsDao
) {

    /**
     * The ProMail service is reached only when isFreeMail() is true and the address check is
     * false. Every other case uses the free-mail login service.
     */
    fun loginUser(email: String, password: String): Flowable<LoginResponse> {
        return if (isFreeMail()) {
            if(isFreeMailLoginInFreeMailApp(email)) {
                mLoginApiService.loginUser(email, password)
            }else {
                mLoginServicePromail.loginUser(email, password)
            }
        } else {
            mLoginApiService.loginUser(email, password)
        }
    }

    fun insertLoginResponse(response: String) {
        // Stores the whole serialized response as one key-value row under the attribute
        // "loginresponse".
        var userSettingsData = UserSettingsData()
        userSettingsData.attribute = "loginresponse"
        userSettingsData.value = response
        mUserSettingsDao.insert(userSettingsData)
    }

    /**
     * Returns a raw Cursor, which the caller has to close.
     */
    fun getUserSettings(): Cursor {
        return mUserSettingsDao.getAll()
    }

    fun deleteUserSettings(attr: String): Int {
        return mUserSettingsDao.deleteByAttribute(attr)
    }

    /**
     * Uses the same routing as loginUser, but keyed on the domain. Each branch passes the matching
     * absolute endpoint URL with the same fixed trailing arguments.
     */
    fun checkSamlDomain(domain: String, mail: String): Flowable<SamlVerifyResponse> {
        val samlVerifyResponse =
            if (isFreeMail()) {
                if(isFreeMailLoginInFreeMailApp(domain)) {
                    mLoginApiService.checkSamlDomain(
                        "https://mail.freemail.example/action/checksamldomain"
                        , domain, mail, "4.1.85", "1"
                    )
                }else{
                    mLoginServicePromail.checkSamlDomain(
                        "https://webmail.promail.example/action/checksamldomain"
                        , domain, mail, "4.1.85", "1"
                    )
                }
            } else {
                mLoginApiService.checkSamlDomain(
                    "https://mail.freemail.example/action/checksamldomain"
                    , domain, mail, "4.1.85", "1"
                )
            }

        return samlVerifyResponse
    }

    fun addToDatabase(loginResponse: LoginResponse) {
       // Mutates the caller's response, stamping the current user id onto rmail before the insert.
       // rmail must be non-null or this throws.
       loginResponse.rmail!!.userid = SystemParamsConfig.getUserId()
       mLoginDetailsDao.insertIfExist(loginResponse.rmail!!)
    }

    fun deleteAllUser(): Completable {
        return mLoginDetailsDao.deleteAll()
    }

    fun searchUser(email: String): Maybe<LoginDetailData> {
        return mLoginDetailsDao.getUserByEmail(email)
    }

    fun getAllUser(): Maybe<List<LoginDetailData>> {
        return mLoginDetailsDao.getAll()
    }

    fun getCookies(): Maybe<List<LoginCookiesData>> {
        return mLoginCookiesDao.getAll()
    }

    fun getAllCookies(): Flowable<List<LoginCookiesData>> {
        return mLoginCookiesDao.getAllCookies()
    }

    fun deleteCookies() {
        // Blocks the calling thread until the delete completes.
        mLoginCookiesDao.deleteAll().blockingAwait()
    }

    fun insertCookies(list: List<LoginCookiesData>) {
        // Spreads the list into the DAO's vararg insert; an empty list passes no arguments.
        mLoginCookiesDao.insertAll(*(list.toTypedArray()))
    }

    fun sendRnsTokenToServer(token: String): Completable {
        // The JSON is built by string templates. It differs from the unregister body only in "sub"
        // versus "unsub". The current email is sent as app_user_uuid and the token as
        // notification_service_user_uuid.
        val body = "{\"action\":\"sub\",\"app_user_uuid\":\"${SystemParamsConfig.getEmail()}\"," +
                "\"app_id\":\"${SystemParamsConfig.RegisterApp.APP_ID}\"," +
                "\"build_type\":\"${SystemParamsConfig.RegisterApp.BUILD_TYPE}\"," +
                "\"notification_service_id\":\"1\"," +
                "\"notification_service_user_uuid\":\"$token\"}"

        return mOAuthService.registerTokenToRns(body)
    }

    fun unregisterRnsToken(token: String): Completable {
        val body = "{\"action\":\"unsub\",\"app_user_uuid\":\"${SystemParamsConfig.getEmail()}\"," +
                "\"app_id\":\"${SystemParamsConfig.RegisterApp.APP_ID}\"," +
                "\"build_type\":\"${SystemParamsConfig.RegisterApp.BUILD_TYPE}\"," +
                "\"notification_service_id\":\"1\"," +
                "\"notification_service_user_uuid\":\"$token\"}"
        return mOAuthService.unregisterTokenToRns(body)
    }

    /**
     * defer keeps each DAO delete from being created until the step before it completes. andThen
     * runs them in order and stops at the first error, and nothing runs until the result is
     * subscribed.
     */
    fun logout() = Completable.defer { mLoginCookiesDao.deleteAll() }
        .andThen(Completable.defer { mLoginDetailsDao.deleteAll() })
        .andThen(Completable.defer { mUserSettingsDao.deleteAll() })
}
