/*
 * Converts stored login cookie rows into HttpCookie objects through CookieManagement, registers
 * each cookie both in the shared SystemParamsConfig cookie map and through
 * CommonUtility.initCookieParams, and then has the presenter copy the cookies into shared
 * preferences. Debug file-log lines record each cookie name and the final count.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig

import java.net.HttpCookie

internal class LoginPresenterInitApplicationParametersDisposable11(private val presenter: LoginPresenter) :
    (List<LoginCookiesData>) -> Unit {
    override fun invoke(cookiesData: List<LoginCookiesData>) {
        val cookies: List<HttpCookie> = CookieManagement.getCookieList(cookiesData)
        for (cookie in cookies) {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "debug_screen_freeze----initApplicationParameters for_loop ${cookie.name}"
            )

            // The map is keyed by cookie name, so a later cookie with the same name replaces the
            // earlier entry.
            SystemParamsConfig.cookieMap.put(cookie.name, cookie)
            CommonUtility.initCookieParams(cookie.name, cookie.value)
        }
        // This runs after the loop, so shared preferences receive the cookies only once every
        // cookie has been registered.
        presenter.insertCookiesInSharedPref()
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "debug_screen_freeze----initApplicationParameters CookieManagement.getCookieList ${cookies.size}"
        )
    }
}
