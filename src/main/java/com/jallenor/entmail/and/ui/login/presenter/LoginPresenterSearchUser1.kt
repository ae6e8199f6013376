/*
 * Handles a found user after login. It copies the screenshot, obdeto and rbolchat switches from
 * the response into both the presenter and SystemParamsConfig, then stores the rl cookie parameter
 * and the email. It then sets the login-done flags according to the configuration and tells the
 * view the user exists. The LoginDetailData argument is never read.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.extensions.toNonNullString

internal class LoginPresenterSearchUser1 constructor(
    private val response: LoginResponse,
    private val presenter: LoginPresenter
) : (LoginDetailData) -> Unit {
    override fun invoke(loginDetail: LoginDetailData) {
        // When showButton is null, every flag keeps its previous value; when it is present, each
        // field read with !! must be non-null or the call throws.
        response.rmail.showButton?.let { button ->
            presenter.screenShotFlag = button.screenshot_mobileapp == 1
            SystemParamsConfig.screenShotFlag = button.screenshot_mobileapp!!
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "OBDETO_FLAG WRITE ${button.obdeto!!} --> searchUser")
            presenter.obdetoFlag = button.obdeto == 1
            SystemParamsConfig.obdetoFlag = button.obdeto!!

            //BOL_CHAT
            presenter.rBolFlag = button.rbolchat == 1
            SystemParamsConfig.rBolFlag = button.rbolchat!!
        }
        CommonUtility.initCookieParams("rl", response.rmail.rl!!)

        presenter.email = SystemParamsConfig.email.toNonNullString()
        // Exactly one of the two flag setters runs, chosen by the configuration check on the
        // presenter.
        if (isHandleWithProMailConfiguration(presenter))
            presenter.setLoginDoneFlags()
        else
            presenter.setLoginDoneFlagsObdeto()

        // With no view attached, the user-exists result is not reported anywhere.
        presenter.mView?.isUserExist(true)
    }
}
