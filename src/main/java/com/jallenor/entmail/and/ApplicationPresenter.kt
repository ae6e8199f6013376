/*
 * Turns the login cookies into stored startup settings. initSystemParams fetches the cookies from
 * LoginRepository and files each one in SystemParamsConfig. It then copies the resulting els, ols,
 * email, user id and, for free mail, an updated base URL into one SharedPreferences file. Each
 * setter opens that file itself, so they can also be called on their own outside the stream.
 */
package com.jallenor.entmail.and

import android.content.SharedPreferences
import android.util.Log

import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.toNonNullString
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.net.HttpCookie

import javax.inject.Inject

class ApplicationPresenter @Inject constructor(
        loginRepository: LoginRepository,
        mailItemRepository: MailItemRepository,
        sharedPreferenceRepository:
        SharedPreferenceRepository,
        @param:RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
        @param:RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler
) : ApplicationContract.Presenter {

    private val mLoginRepository: LoginRepository = loginRepository
    private val mMailItemRepository: MailItemRepository = mailItemRepository

    /**
     * Keeps the subscription made by initSystemParams so that it can be disposed of together with
     * any others.
     */
    private val mDisposable = CompositeDisposable()
    private var mView: ApplicationContract.View? = null
    private val mSharedPreferenceRepository: SharedPreferenceRepository = sharedPreferenceRepository

    /**
     * subscribeOn and observeOn ask for the IO scheduler for the subscription and the UI scheduler
     * for the results. Failures are only logged, so the caller gets no signal about them.
     */
    override fun initSystemParams() {
        mDisposable.add(
                mLoginRepository.getCookies()
                        .filter { it.isNotEmpty() }
                        .flatMap { it ->
                            for (coookieObject: HttpCookie in CookieManagement.getCookieList(it)) {
                                SystemParamsConfig.cookieMap[coookieObject.name] = coookieObject
                                CommonUtility.initCookieParams(coookieObject.name, coookieObject.value)
                            }
                            // These values are read only after every cookie has gone through
                            // initCookieParams, so anything that call sets on SystemParamsConfig
                            // is seen here.
                            setEls(SystemParamsConfig.els.toNonNullString())
                            setOls(SystemParamsConfig.ols.toNonNullString())
                            setEmail(SystemParamsConfig.email.toNonNullString())
                            // When no user id is known, the key is not written, and any value
                            // stored earlier stays in place.
                            if (SystemParamsConfig.userId != null) {
                                setUserId(SystemParamsConfig.userId!!)
                            }
                            if (this.isFreeMail()) {
                                setUpdatedBaseUrl(SystemParamsConfig.UPDATED_BASE_URL)
                            }
                            // The cookie value is passed on unchanged, and the empty success
                            // handler ignores it.
                            Maybe.just(it)
                        }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe({ }, { throwable ->
                            Log.e("ApplicationPresenter", "initSystemParams failed", throwable)
                        })
        )
    }

    fun setEls(els: String) {
        // All five setters share the file "type_init_static_variable", opened with mode 0, and
        // differ only in the key they write.
        val sharedPreference: SharedPreferences = mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", 0)
        mSharedPreferenceRepository.setString(sharedPreference, "init_els", els)
    }

    fun setOls(ols: String) {
        val sharedPreference: SharedPreferences = mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", 0)
        mSharedPreferenceRepository.setString(sharedPreference, "init_ols", ols)
    }

    fun setEmail(email: String) {
        val sharedPreference: SharedPreferences = mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", 0)
        mSharedPreferenceRepository.setString(sharedPreference, "init_email", email)
    }

    fun setUserId(userId: Long) {
        val sharedPreference: SharedPreferences = mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", 0)
        // The id is stored as a string, so readers must parse it back into a Long.
        mSharedPreferenceRepository.setString(sharedPreference, "init_userid", userId.toString())
    }

    fun setUpdatedBaseUrl(baseUrl: String) {
        val sharedPreference: SharedPreferences = mSharedPreferenceRepository.getSharedPreference("type_init_static_variable", 0)
        mSharedPreferenceRepository.setString(sharedPreference, "init_updated_base_url", baseUrl)
    }

    override fun onAttach(view: ApplicationContract.View) {
    }

    override fun onDetach() {
    }

}
