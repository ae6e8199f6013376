/*
 * Sits between callers and LoginDataSource, mostly forwarding each call unchanged. It does add a
 * few steps of its own: it serializes a LoginResponse to JSON with Gson before storing it, and it
 * pulls the lookup key out of a LoginDetailData for searches. Reactive results come back
 * unsubscribed, so nothing reaches the network or database until the caller subscribes.
 */
package com.jallenor.entmail.and.data.repository.login

import android.database.Cursor

import com.google.gson.Gson
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

/**
 * Class that requests authentication and user information from the data source.
 */
class LoginRepository @Inject constructor(
    private val mLoginDataSource: LoginDataSource,
    private val mUserSettingsProvider: UserSettingsProvider
) {

    fun loginUser(email: String, password: String): Flowable<LoginResponse> {
        return mLoginDataSource.loginUser(email, password)
    }

    fun insertLoginResponse(loginResponse: LoginResponse) {
        // A new Gson is made per call, and the JSON text is saved as the "loginresponse" setting.
        mLoginDataSource.insertLoginResponse(Gson().toJson(loginResponse))
    }

    fun getUserSettings(): Cursor {
        return mLoginDataSource.getUserSettings()
    }

    fun deleteUserSettings(attr: String):Int {
        return mLoginDataSource.deleteUserSettings(attr)
    }

    fun checkSamlDomain(domain: String, username: String): Flowable<SamlVerifyResponse> {
        return mLoginDataSource.checkSamlDomain(domain, username)
    }

    // store cookies in database, so that it can be used again in application
    fun insertCookies(list: List<LoginCookiesData>) {
        mLoginDataSource.insertCookies(list)
    }

    fun sendTokenToRns(token: String): Completable {
        return mLoginDataSource.sendRnsTokenToServer(token)
    }

    fun unregisterRNS(token: String): Completable {
        return mLoginDataSource.unregisterRnsToken(token)
    }

    fun searchUser(loginDetailData: LoginDetailData): Maybe<LoginDetailData> {
        // rl is used as the email lookup key and must be non-null.
        return mLoginDataSource.searchUser(loginDetailData.rl!!)
    }

    /**
     * Runs the same query as getUserList.
     */
    fun searchAllUser(): Maybe<List<LoginDetailData>> {
        return mLoginDataSource.getAllUser()
    }

    fun insertUserToDb(loginResponse: LoginResponse) {
        // The data source sets rmail's userid on this same object before inserting it.
        mLoginDataSource.addToDatabase(loginResponse)
    }

    fun removerUserFromDb(): Completable {
        return mLoginDataSource.deleteAllUser()
    }

    fun getUserList(): Maybe<List<LoginDetailData>> {
        return mLoginDataSource.getAllUser()
    }

    fun getCookies(): Maybe<List<LoginCookiesData>> {
        return mLoginDataSource.getCookies()
    }

    fun getAllCookies(): Flowable<List<LoginCookiesData>> {
        return mLoginDataSource.getAllCookies()
    }

    fun logout(): Completable {
        // Clears cookies, login details and settings in sequence once subscribed.
        return mLoginDataSource.logout()
    }

}
