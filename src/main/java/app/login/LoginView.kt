/*
 * Adapts the login presenter's callbacks to the splash screen's own names. Each LoginContract.View
 * method overridden here hands its arguments straight to one abstract callback. An implementor
 * therefore writes the seven abstract methods and the presenter methods that are not overridden
 * here.
 */
package app.login

import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.ui.login.LoginContract

/**
 * The splash screen's view of LoginPresenter. openInboxActivity, openLoginActivity and onError keep
 * the presenter's names; the other callbacks reach it under these names.
 */
interface LoginView : LoginContract.View {
    fun onSamlVerified(response: SamlVerifyResponse, domain: String)
    fun onRequestFailed(errorMessage: String?, errorCode: Int)
    fun onUrlReceived(url: String)
    fun onSessionReset()
    fun onSessionCleared()
    fun onSyncRequested(enabled: Boolean)
    fun onLoginResponse(response: LoginResponse, success: Boolean)

    /**
     * The presenter's error type arrives unchanged as errorCode, and a null error stays null.
     */
    override fun setLoginCredentialError(error: String?, type: Int) = onRequestFailed(error, type)
    override fun showProgressBar() = onSessionReset()
    override fun hideProgressBar() = onSessionCleared()
    override fun onSAMLVerify(response: SamlVerifyResponse, domain: String) = onSamlVerified(response, domain)
    override fun onTwoFA(url: String) = onUrlReceived(url)
    override fun isUserExist(exist: Boolean) = onSyncRequested(exist)
    /**
     * The hideNegativeButton flag arrives as the success argument of onLoginResponse.
     */
    override fun showUpdateDialog(response: LoginResponse, hideNegativeButton: Boolean) = onLoginResponse(response, hideNegativeButton)
}
