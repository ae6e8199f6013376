/*
 * Presenter for a settings screen that runs password, profile, password-rule and signature
 * requests through the mail repository on the IO scheduler and hands the results to an attached
 * view on the UI scheduler. Each subscription is added to one CompositeDisposable. Most server
 * replies count as successful only when their status, lowercased, equals "success". A failed reply
 * passes the server message to the view, and a request error passes an empty string. The presenter
 * also copies two pairs of URLs from the first stored row of two tables into public fields, and
 * forwards SharedPreferences reads and writes to the preference repository.
 */
package com.jallenor.entmail.and.ui.settings.presenter

import android.content.Context
import android.content.SharedPreferences

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.LoginDetailData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.ui.settings.SettingsContract
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * The two Scheduler parameters share one type, so the RunOn qualifier is what lets injection
 * supply the IO scheduler and the UI scheduler separately.
 */
class SettingsPresenter @Inject constructor(
    private val mLoginRepository: LoginRepository,
    private val mMailItemRepository: MailItemRepository,
    private val mSharedPreferenceRepository: SharedPreferenceRepository,
    @RunOn(value = SchedulerType.IO) private val mIoScheduler: Scheduler,
    @RunOn(value = SchedulerType.UI) private val mUiScheduler: Scheduler,
    context: Context
) : SettingsContract.Presenter {

    /**
     * Null until onAttach and again after onDetach; every callback reaches the view through a safe
     * call, so results that arrive while no view is attached are dropped.
     */
    private var mView: SettingsContract.View? = null
    /**
     * Holds every subscription started by the methods below.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * These four URLs stay empty until getRalbeNixDetails or getURLsFromLoginData finds at least
     * one row.
     */
    var mChangePasswordUrl: String = ""
    var mChangePasswordUrlFromLogin: String = ""
    var mProfileUpdateUrl: String = ""
    var mProfileUpdateUrlFromLogin: String = ""

    override fun onAttach(view: SettingsContract.View) {
        mView = view
    }

    override fun onDetach() {
        mView = null
    }

    override fun validatePassword(passwd: String) {
        // A status of "success" in any letter case opens the password info. Any other status shows
        // the server message. A request error is logged, and the view gets an empty message.
        mDisposable.add(
            mMailItemRepository.getProfileInfo(passwd)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ profileInfoResponse ->
                    if (profileInfoResponse.rmail!!.status?.lowercase() == "success") {
                        // The whole response goes to the view, not just its message, so the view
                        // can read the profile data from it.
                        mView?.openPasswordInfo(profileInfoResponse)
                    } else {
                        mView?.onPasswordInvalid(profileInfoResponse.rmail.message!!)
                    }
                }, {
                    mView?.onPasswordInvalid("")
                    it.printStackTrace()
                })
        )
    }

    /**
     * The repository takes the old password first, so the arguments are reordered from this
     * method's own order; passing them straight through would send the new password as the old
     * one.
     */
    override fun changePassword(
        passwd: String,
        confirmPasswd: String,
        oldPassword: String,
        imageText: String
    ) {
        mDisposable.add(
            mMailItemRepository.changePassword(oldPassword, passwd, confirmPasswd, imageText)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ changePasswordResponse ->
                    if (changePasswordResponse.rmail!!.status?.lowercase() == "success") {
                        // Both the success and the failure path pass on the server message; only a
                        // request error gives the view an empty string.
                        mView?.onChangePasswordSuccess(changePasswordResponse.rmail.message!!)
                    } else {
                        mView?.onChangePasswordFailed(changePasswordResponse.rmail.message!!)
                    }
                }, {
                    mView?.onChangePasswordFailed("")
                    it.printStackTrace()
                })
        )
    }

    /**
     * Unlike the other requests, any reply that arrives counts as success, since the status field
     * is not checked here.
     */
    fun getPasswordRules() {
        mDisposable.add(
            mMailItemRepository.getPasswordRules()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ getPasswordComplexityResponse ->
                        mView?.onGetPasswordRules(getPasswordComplexityResponse.rmail.rules, true)
                }, {
                    // On error the view still gets a callback, with an empty rules list. The
                    // second argument is false on this path.
                    mView?.onGetPasswordRules(emptyList(), false)
                    it.printStackTrace()
                })
        )
    }

    /**
     * The date of birth travels as three separate strings, and all eleven arguments go to
     * updateProfile in the order they are declared here.
     */
    fun updateProfileDetails(
        oldPwd: String,
        hintQ: String,
        hintA: String,
        alternateMail: String,
        city: String,
        dobMonth: String,
        dobDay: String,
        dobYear: String,
        countryCode: String,
        mobile: String,
        imageText: String
    ) {
        mDisposable.add(
            mMailItemRepository.updateProfile(
                oldPwd,
                hintQ,
                hintA,
                alternateMail,
                city,
                dobMonth,
                dobDay,
                dobYear,
                countryCode,
                mobile,
                imageText
            )
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ changePasswordResponse ->
                    if (changePasswordResponse.rmail!!.status?.lowercase() == "success") {
                        // The success callback carries no server message, while a failed status
                        // passes one on.
                        mView?.onProfileDetailChangeSuccess()
                    } else {
                        mView?.onProfileDetailChangeFail(changePasswordResponse.rmail.message!!)
                    }
                }, {
                    mView?.onProfileDetailChangeFail("")
                    it.printStackTrace()
                })
        )
    }

    /**
     * The loaded config goes to the view unchanged. On error only the stack trace is printed, and
     * the view gets no callback at all.
     */
    fun getSignature() {
        mDisposable.add(
            mMailItemRepository.getComposeMailConfig()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    mView?.onSignatureLoad(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun updateSignature(signature: String) {
        mDisposable.add(
            mMailItemRepository.saveSignature(signature)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // A failed status and a request error both produce false, so the view cannot
                    // tell the two cases apart.
                    if (it.rmail.status?.lowercase() == "success") {
                        mView?.onUpdateSignature(true)
                    } else {
                        mView?.onUpdateSignature(false)
                    }
                }, {
                    mView?.onUpdateSignature(false)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Completable.fromAction defers the local save until subscription, so it runs on the IO
     * scheduler. subscribe() has no handlers, so the view never hears of completion, and an error
     * goes to RxJava's global error handler.
     */
    fun updateSignatureToDB(composeMailConfigData: ComposeMailConfigData) {
        mDisposable.add(
            Completable.fromAction { mMailItemRepository.saveSignature(composeMailConfigData) }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe()
        )
    }

    /**
     * This method and the two after it forward straight to the preference repository, so the
     * caller chooses the preference name, mode, key and default.
     */
    fun getSharedPreferences(type: String, mode: Int): SharedPreferences {
        return mSharedPreferenceRepository.getSharedPreference(type, mode)
    }

    fun setPreferenceBoolean(sp: SharedPreferences, key: String, value: Boolean) {
        mSharedPreferenceRepository.setBoolean(sp, key, value)
    }

    fun getPreferenceBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        return mSharedPreferenceRepository.getBoolean(sp, key, defaultValue)
    }

    fun getRalbeNixDetails() {
        mDisposable.add(
            mMailItemRepository.getLastMailItem()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    // A null or empty list leaves both URL fields as they were, which is empty if
                    // no earlier call filled them.
                    if (it != null && it.isNotEmpty()) {
                        // Only the first row is read, and any further rows are ignored.
                        val ralbeNixDetail: RalbeNixDetailData = it[0]
                        mChangePasswordUrl = ralbeNixDetail.changePasswordURL
                        mProfileUpdateUrl = ralbeNixDetail.profileUpdateURL
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Fills the FromLogin fields, which are kept apart from the URLs set by getRalbeNixDetails.
     */
    fun getURLsFromLoginData() {
        // The callers read these fields after the async load, so a read made before the UI-thread
        // callback runs still sees the old values.
        mDisposable.add(
            mLoginRepository.getUserList()
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({
                    if (it != null && it.isNotEmpty()) {
                        // As with getRalbeNixDetails, only the first user in the list supplies the
                        // URLs.
                        val loginData: LoginDetailData = it[0]
                        mChangePasswordUrlFromLogin = loginData.changePasswordUrl
                        mProfileUpdateUrlFromLogin = loginData.profileUpdateUrl
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

}
