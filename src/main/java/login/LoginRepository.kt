/*
 * Gives callers the login operations by delegating to LoginDataSource. It adds only JSON
 * serialization of the login response and key extraction from LoginDetailData.
 */
package login

import app.mail.model.LoginCookiesData
import app.mail.model.LoginDetailData
import com.google.gson.Gson
import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider
import com.jallenor.entmail.and.data.network.response.login.LoginResponse

class LoginRepository(private val loginDataSource: LoginDataSource,
                      private val userSettingsProvider: UserSettingsProvider) {
    fun checkSamlDomain(domain: String, username: String) =
            loginDataSource.checkSamlDomain(domain, username)

    fun getAllLoginDetails() = loginDataSource.getAllLoginDetails()

    fun getAllCookies() = loginDataSource.getAllCookies()

    fun getCookies() = loginDataSource.getCookies()

    fun saveCookies(list : List<LoginCookiesData>) {
        loginDataSource.saveCookies(list)
    }

    /**
     * Gson turns the whole LoginResponse into one JSON string, which the data source stores as a
     * single user-settings row.
     */
    fun saveLoginResponse(loginResponse: LoginResponse) {
        val loginResponseStr = Gson().toJson(loginResponse)
        loginDataSource.saveLoginResponseJson(loginResponseStr)
    }

    fun saveLoginDetails(loginResponse: LoginResponse) = loginDataSource.saveLoginDetails(loginResponse)

    fun login(email: String, password: String) =  loginDataSource.login(email, password)

    fun clearAll() = loginDataSource.clearAll()

    /**
     * Returns the same source as getAllLoginDetails.
     */
    fun observeLoginDetails() = loginDataSource.getAllLoginDetails()

    /**
     * rl must be non-null, since it is the key used to look up the stored login details.
     */
    fun getLoginDetailsFor(loginDetailData: LoginDetailData) =
            loginDataSource.getLoginDetails(loginDetailData.rl!!)

    fun subscribeNotifications(token: String) =
        loginDataSource.subscribeNotifications(token)

    fun unsubscribeNotifications(token: String) =
        loginDataSource.unsubscribeNotifications(token)

}
