/*
 * Subscribes to the login cookie stream and, for each non-empty cookie list, registers the
 * filtered cookies in shared settings. It then writes the user id, session token, display name,
 * numeric id and, when needed, server host into one preferences file. The work runs on the io
 * scheduler and is observed on the ui scheduler. The save methods are public and can also be
 * called alone; each reopens the same file and writes one key.
 */
package app.integrity.bridge

import login.LoginRepository
import mail.repository.MailItemRepository
import app.permissions.PermissionUtils
import app.prefs2.SharedPreferenceRepository
import app.util.AppSettings
import app.util.CommonUtils
import app.util.CookieUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import rx.disposables.CompositeDisposable

/**
 * Copies the login cookies and the session values derived from them
 * into the "type_init_static_variable" shared preferences.
 */
class InitSessionSaver(
    private val loginRepository: LoginRepository,
    mailItemRepository: MailItemRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {
    /**
     * Collects the syncSession subscriptions; each call starts another subscription alongside
     * earlier ones.
     */
    private val compositeDisposable = CompositeDisposable()

    fun syncSession() {
        compositeDisposable.add(
            loginRepository.allCookies
                .filter { it.isNotEmpty() }
                .flatMap { cookies ->
                    CookieUtils.filterCookies(cookies).forEach { cookie ->
                        AppSettings.cookies[cookie.name] = cookie
                        // Runs after the map entry is stored; a repeated cookie name keeps only
                        // the last cookie in the map.
                        CommonUtils.initCookieParams(cookie.name, cookie.value)
                    }

                    // These reads come after the cookie loop, so any values that loop sets are the
                    // ones saved.
                    saveEls(PermissionUtils.nullToEmpty(AppSettings.userId))
                    saveOls(PermissionUtils.nullToEmpty(AppSettings.sessionToken))
                    saveEmail(PermissionUtils.nullToEmpty(AppSettings.displayName))

                    // A null numericUserId leaves any earlier init_userid value untouched.
                    if (AppSettings.numericUserId != null) {
                        saveUserId(AppSettings.numericUserId!!)
                    }

                    // Update base URL if needed
                    if (PermissionUtils.needsBaseUrlUpdate(this@InitSessionSaver)) {
                        saveUpdatedBaseUrl(AppSettings.serverHost)
                    }

                    // Passes the same cookie list downstream. The subscriber ignores it, and on
                    // failure the empty error handler just ends the subscription instead of the
                    // error reaching RxJava's global error handler.
                    Observable.just(cookies)
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ }, { })
        )
    }

    fun saveEls(els: String) {
        val prefs = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(prefs, "init_els", els)
    }

    fun saveEmail(email: String) {
        val prefs = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(prefs, "init_email", email)
    }

    fun saveOls(ols: String) {
        val prefs = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(prefs, "init_ols", ols)
    }

    fun saveUpdatedBaseUrl(baseUrl: String) {
        val prefs = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        sharedPreferenceRepository.writeString(prefs, "init_updated_base_url", baseUrl)
    }

    fun saveUserId(userId: Long) {
        val prefs = sharedPreferenceRepository.getPreferences("type_init_static_variable", 0)
        // Stored as decimal text, for example 1234L is written as "1234".
        sharedPreferenceRepository.writeString(prefs, "init_userid", userId.toString())
    }
}
