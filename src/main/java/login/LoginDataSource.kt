/*
 * Gathers login network calls and local storage behind one class: two MailApiService instances
 * serve login, a third serves notification registration, and three stores hold login details,
 * cookies and user settings. Methods that pick a service check isSamlEnabled and isSamlDomain
 * first, and use loginService when SAML is off. Storage methods pass straight to the stores, and
 * clearAll empties all three in sequence.
 */
package login

import app.calendar.FolderRecordDao
import app.calendar.ReactiveCookieStore
import app.calendar.UserSettingsDao
import app.cookie.MailApiService
import app.mail.model.LoginCookiesData
import app.mail.model.UserSettingsData
import app.util.AppSettings
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import io.reactivex.Completable
import permission.isSamlDomain
import permission.isSamlEnabled

class LoginDataSource(
    private val loginServicePromail: MailApiService,
    private val loginService: MailApiService,
    private val authService: MailApiService,
    private val loginDetailsDao: ReactiveCookieStore,
    private val loginCookiesDao: FolderRecordDao,
    private val userSettingsDao: UserSettingsDao) {

    fun getCookies() = loginCookiesDao.observeAll()

    fun getAllLoginDetails() = loginDetailsDao.getAll()

    fun getAllCookies() = loginCookiesDao.getAll()

    fun saveCookies(list: List<LoginCookiesData>) {
        loginCookiesDao.insertAll(*list.toTypedArray())
    }

    /**
     * The raw JSON string is stored as a single settings row under the attribute "loginresponse".
     */
    fun saveLoginResponseJson(response: String) {
        val settings = UserSettingsData()
        settings.setAttribute("loginresponse")
        settings.setValue(response)
        userSettingsDao.insertSetting(settings)
    }

    /**
     * rmail must be non-null. It is stamped with the current AppSettings.userId so the saved
     * bundle carries that id.
     */
    fun saveLoginDetails(loginResponse: LoginResponse) {
        loginResponse.rmail!!.setUserId(AppSettings.userId)
        loginDetailsDao.saveBundle(loginResponse.rmail!!)
    }

    /**
     * Routing: with SAML on, isSamlDomain(domain) true uses loginService and false uses
     * loginServicePromail; with SAML off, loginService is always used. The two trailing arguments
     * are passed through unchanged.
     */
    fun checkSamlDomain(domain: String, mail: String) =
        if (isSamlEnabled()) {
            if (isSamlDomain(domain)) {
                loginService.verifySaml("https://primary.example/action/checksamldomain", domain, mail,
                        "5.1.81", "1")
            } else {
                loginServicePromail.verifySaml("https://secondary.example/action/checksamldomain", domain, mail,
                        "5.1.81", "1")
            }
        } else {
            loginService.verifySaml("https://primary.example/action/checksamldomain", domain, mail,
                    "5.1.81", "1")
        }

    /**
     * Uses the same routing as checkSamlDomain, but isSamlDomain receives the whole email address
     * instead of a domain.
     */
    fun login(email: String, password: String) =
        if (isSamlEnabled()) {
            if (isSamlDomain(email)) {
                loginService.login(email, password)
            } else {
                loginServicePromail.login(email, password)
            }
        } else {
            loginService.login(email, password)
        }

    /**
     * Each delete is wrapped in defer, so it runs only when the Completable is subscribed. andThen
     * runs them one after another, and an error stops the deletes that follow.
     */
    fun clearAll(): Completable {
        return Completable.defer { loginCookiesDao.deleteAll() }
                .andThen(Completable.defer { loginDetailsDao.clearAll() })
                .andThen(Completable.defer { userSettingsDao.deleteAll() })
    }

    fun getLoginDetails(email: String) = loginDetailsDao.getByKey(email)

    /**
     * The payload is built by string templating. Subscribe and unsubscribe differ only in the
     * action value and in calling submitInput versus submitInputRaw.
     */
    fun subscribeNotifications(token: String): Completable {
        val jsonTemplate = "{\"action\":\"sub\"," +
                "\"app_user_uuid\":\"${AppSettings.displayName}\"," +
                "\"app_id\":\"${AppSettings.Constants.edition}\"," +
                "\"build_type\":\"${AppSettings.Constants.language}\"," +
                "\"notification_service_id\":\"1\"," +
                "\"notification_service_user_uuid\":\"$token\"}"
        return authService.submitInput(jsonTemplate)
    }

    fun unsubscribeNotifications(token: String): Completable {
        val jsonTemplate = "{\"action\":\"unsub\"," +
                "\"app_user_uuid\":\"${AppSettings.displayName}\"," +
                "\"app_id\":\"${AppSettings.Constants.edition}\"," +
                "\"build_type\":\"${AppSettings.Constants.language}\"," +
                "\"notification_service_id\":\"1\"," +
                "\"notification_service_user_uuid\":\"$token\"}"
        return authService.submitInputRaw(jsonTemplate)
    }
}
