/*
 * Coordinates profile-screen work between repositories and an attached view. Each load or update
 * method runs a repository call on ioScheduler, delivers the result on uiScheduler and reports it
 * through the view's callbacks. Every subscription goes into one CompositeDisposable. The view
 * reference is nullable, so results that arrive before attachView or after detachView are dropped
 * by the null-checked calls. Four URL fields hold two pairs of change-password and profile-update
 * links: loadProfileInfo fills one pair from the mail item repository, loadLoginItems fills the
 * other from the first stored user, and getters read them back.
 */
package profile

import android.content.Context
import android.content.SharedPreferences
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository
import com.jallenor.entmail.and.data.network.response.passwordComplexity.PasswordComplexityResponse
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import payment.contract.PaymentCallback
import java.util.Locale

class ProfilePresenter (private val loginRepository: LoginRepository,
                        private val mailItemRepository: MailItemRepository,
                        private val sharedPreferenceRepository: SharedPreferenceRepository,
                        private val ioScheduler: Scheduler, private val uiScheduler: Scheduler, context: Context) {

    /**
     * Receives every callback; it is null until attachView and again after detachView.
     */
    private var view : PaymentCallback? = null
    /**
     * Holds every subscription started by this presenter, so they can all be disposed together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The URL fields start empty rather than null, so each getter returns an empty string until
     * its setter runs; setters also accept null.
     */
    private var changePasswordUrl: String? = ""
    private var changePasswordUrlFromLogin: String? = ""
    private var profileUpdateUrl: String? = ""
    private var profileUpdateUrlFromLogin: String? = ""


    fun loadPasswordComplexity(){
        // The view gets exactly one showOptions call with the flag true: the rules list on
        // success, or null on any error.
        val disposable = mailItemRepository.getPasswordRules()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result: PasswordComplexityResponse ->
                    view?.showOptions(result.rmail.rules,true)
                },
                { error ->
                    view?.showOptions(null,true)
                }
            )
        disposables.add(disposable)
    }

    fun readBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean) : Boolean {
        return sharedPreferenceRepository.getBoolean(sp,key,defaultValue)
    }

    fun getPreferences(type : String,mode : Int) : SharedPreferences {
        return sharedPreferenceRepository.getSharedPreference(type,mode)
    }

    fun loadComposeConfig() {
        // A stored config goes to onPaymentOptions. An error produces no callback, so the view
        // keeps whatever config it already shows.
        val disposable = mailItemRepository.getComposeMailConfig()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    view?.onPaymentOptions(it)
                },
                { error ->
                },
                {
                    // Nothing stored yet: hand the view a config with all defaults
                    view?.onPaymentOptions(ComposeMailConfigData())
                }
            )
        disposables.add(disposable)
    }

    fun loadLoginItems() {
        // An error produces no callback and leaves both login URLs at their previous values.
        val disposable = loginRepository.getUserList()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result ->
                    if(!result.isNullOrEmpty()){
                        // Only the first user is read; a null or empty list leaves the login URLs
                        // unchanged.
                        val userData = result[0]
                        this.setChangePasswordUrlFromLogin(userData.changePasswordUrl)
                        this.setProfileUpdateUrlFromLogin(userData.profileUpdateUrl)
                    }
                },
                { error ->
                }
            )
        disposables.add(disposable)
    }

    fun attachView(view: PaymentCallback) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun setChangePasswordUrl(url: String?){
        this.changePasswordUrl = url
    }

    fun setChangePasswordUrlFromLogin(url : String?){
        this.changePasswordUrlFromLogin = url
    }

    fun setProfileUpdateUrl(url : String?){
        this.profileUpdateUrl = url
    }


    fun setProfileUpdateUrlFromLogin(url : String?){
        this.profileUpdateUrlFromLogin = url
    }

    fun writeBoolean(sp: SharedPreferences, key: String, value: Boolean ){
        sharedPreferenceRepository.setBoolean(sp, key, value)
    }

    fun updateProfile(oldPwd : String, hintQ : String,hintA : String,alternateMail : String,city : String,dobMonth : String,
        dobDay : String,dobYear : String, countryCode : String,mobile : String, imageText : String) {
        // The status is compared after lowercasing with Locale.ROOT, so "SUCCESS" and "Success"
        // both match regardless of device locale. A match calls onFinished. Any other status
        // passes the server message to setPromotion, and a failed call passes an empty string.
        val disposable = mailItemRepository.updateProfile(oldPwd,hintQ,hintA,alternateMail,city,dobMonth,dobDay,dobYear,countryCode,mobile,imageText)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result: ProfileInfoResponse ->
                    if(result.rmail!!.status?.lowercase(Locale.ROOT) == "success"){
                        view?.onFinished()
                    }else{
                        view?.setPromotion(result.rmail.message!!)
                    }
                },
                { error ->
                    view?.setPromotion("")
                }
            )
        disposables.add(disposable)
    }

    fun updateSignature(signature : String){
        // setLoading receives true only when the status matches "success"; any other status or an
        // error gives false.
        val disposable = mailItemRepository.saveSignature(signature)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result: GetSignatureResponse ->
                    if(result.rmail.status?.lowercase(Locale.ROOT) == "success"){
                        view?.setLoading(true)
                    }else{
                        view?.setLoading(false)
                    }
                },
                { error ->
                    view?.setLoading(false)
                }
            )
        disposables.add(disposable)
    }

    fun saveComposeConfigAsync(composeMailConfigData: ComposeMailConfigData){
        // Hands the whole config to the repository's saveSignature inside a Completable on
        // ioScheduler. subscribe() takes no callbacks, so the view is told nothing about the
        // outcome.
        disposables.add(Completable.fromAction { mailItemRepository.saveSignature(composeMailConfigData) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe())
    }

    fun changePassword(passwd : String, confirmPasswd : String,oldPassword : String,imageText : String){
        // The repository takes the old password first, then the new one and its confirmation,
        // which differs from this method's parameter order.
        val disposable = mailItemRepository.changePassword(oldPassword, passwd ,confirmPasswd, imageText)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result: ProfileInfoResponse ->
                    if(result.rmail!!.status?.lowercase(Locale.ROOT) == "success"){
                        // Both branches show the server's message; only the choice between
                        // showMessage and showError depends on the status.
                        view?.showMessage(result.rmail.message!!)
                    }else{
                        view?.showError(result.rmail.message!!)
                    }
                },
                { error ->
                    view?.showError("")
                }
            )
        disposables.add(disposable)
    }

    /**
     * Returns the value from loadProfileInfo or from the last setChangePasswordUrl call, whichever
     * ran last.
     */
    fun getChangePasswordUrl(): String?{
        return this.changePasswordUrl
    }

    /**
     * Returns the value stored by loadLoginItems or by the last direct setter call.
     */
    fun getChangePasswordUrlFromLogin(): String?{
        return this.changePasswordUrlFromLogin
    }

    fun getProfileUpdateUrl(): String?{
        return this.profileUpdateUrl
    }

    fun getProfileUpdateUrlFromLogin(): String?{
        return this.profileUpdateUrlFromLogin
    }

    fun loadProfileInfo() {
        // Follows the same pattern as loadLoginItems, but reads the mail item repository and fills
        // the other URL pair; an error leaves the pair unchanged.
        val disposable = mailItemRepository.getLastMailItem()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { result ->
                    if(!result.isNullOrEmpty()){
                        // Only the first element is read; a null or empty result keeps the current
                        // URLs.
                        val userData = result[0]
                        // The item exposes these as changePasswordURL and profileUpdateURL, with
                        // different casing from the login user's fields.
                        this.setChangePasswordUrl(userData.changePasswordURL)
                        this.setProfileUpdateUrl(userData.profileUpdateURL)
                    }
                },
                { error ->
                }
            )
        disposables.add(disposable)
    }

}
