/*
 * Acts on the stored login-detail rows after a single sign-on response arrives. With no rows, the
 * response supplies the API parameters, cookies and user id, the resulting SystemParamsConfig
 * values are copied onto the presenter, the user is saved and the showButton flags are applied.
 * With rows present, a differing rl that is not the free-mail case logs the user out, and any
 * other case re-initialises parameters from storage.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import com.jallenor.entmail.and.utils.extensions.toNonNullString

import org.json.JSONObject

internal class LoginPresenterInitParametersFromSso1(
    private val response: LoginResponse,
    private val presenter: LoginPresenter,
    private val cookieList: List<JSONObject>
) :
    (List<LoginDetailData>) -> Unit {
    override fun invoke(loginDetails: List<LoginDetailData>) {
        // An empty list means there is no stored login, so the SSO response becomes the only
        // source of session state.
        if (loginDetails.isEmpty()) {
            CommonUtility.initApiParameters(
                response.rmail.els.toNonNullString(),
                response.rmail.ols.toNonNullString(),
                response.rmail.rl.toNonNullString()
            )

            presenter.parseCookies(cookieList)

            // If rl is null, the non-null assertion throws at this point.
            CommonUtility.initUserId(response.rmail.rl!!)
            presenter.cookieParser(response)
            // The userid is replaced with the current SystemParamsConfig value, so the database
            // insert below stores that value.
            response.rmail.userid = SystemParamsConfig.userId
            presenter.els = SystemParamsConfig.els.toNonNullString()
            presenter.ols = SystemParamsConfig.ols.toNonNullString()
            presenter.email = SystemParamsConfig.email.toNonNullString()
            // When userId is null, presenter.userId keeps its previous value.
            if (SystemParamsConfig.userId != null) {
                presenter.userId = SystemParamsConfig.userId!!
            }
            presenter.mLoginRepository.insertUserToDb(response)
            if (response.rmail.showButton != null) {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "OBDETO_FLAG WRITE ${response.rmail.showButton?.obdeto} --> initParametersFromSSO"
                )
                // Each presenter flag is true only when its field equals 1, and null, 0 or any
                // other number gives false. SystemParamsConfig keeps the raw nullable values
                // instead.
                presenter.screenShotFlag =
                    (response.rmail.showButton?.screenshot_mobileapp != null && response.rmail.showButton?.screenshot_mobileapp == 1)
                presenter.obdetoFlag =
                    (response.rmail.showButton?.obdeto != null && response.rmail.showButton?.obdeto == 1)
                presenter.rBolFlag =
                    (response.rmail.showButton?.rbolchat != null && response.rmail.showButton?.rbolchat == 1)
                SystemParamsConfig.screenShotFlag =
                    response.rmail.showButton?.screenshot_mobileapp
                SystemParamsConfig.obdetoFlag = response.rmail.showButton?.obdeto
                SystemParamsConfig.rBolFlag = response.rmail.showButton?.rbolchat

            }
        } else {
            // Only the first stored login is checked against the SSO response
            for (loginDetail in loginDetails) {
                // A null rl becomes an empty string for the free-mail check, but the comparison
                // asserts non-null and throws if that check returns false.
                if (!isFreeMailLoginInFreeMailApp(presenter, loginDetail.rl ?: "") && loginDetail.rl!! != response.rmail.rl) {
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "SSO Debug initParametersFromSSO ${response.rmail.rl}"
                    )
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "Logout_Debug LoginPresenter initparametersFromSSO"
                    )
                    presenter.logout(response, cookieList, isUserExist = true)
                    return
                }
                // A matching rl, or the free-mail case, keeps the stored session and reloads its
                // parameters instead of applying the response.
                presenter.initApplicationParameters()
                return
            }

        }
    }
}
