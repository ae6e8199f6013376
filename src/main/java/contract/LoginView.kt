/*
 * Gives the sign-in screen a second set of method names. Each LoginContract.View callback declared
 * here has a default body that passes its arguments unchanged to one abstract method. An
 * implementation therefore writes the nine abstract methods, and those callbacks already reach
 * them. Some pairs differ in meaning by name, for example isUserExist forwards to onAuthFinished
 * and openLoginActivity to resetLoginState.
 */
package contract

import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.ui.login.LoginContract

/**
 * The sign-in screen's view. LoginPresenter's callbacks reach it under these names.
 */
interface LoginView : LoginContract.View {
    fun showProgress()
    fun hideProgress()
    fun onAuthFinished(success: Boolean)
    fun navigateToHome()
    fun displayErrorMessage(message: String?, code: Int)
    fun onSamlVerified(response: SamlVerifyResponse, domain: String)
    fun showLoginError(code: Int, message: String)
    fun showTwoFactorPage(url: String)
    fun resetLoginState()

    override fun setLoginCredentialError(error: String?, type: Int) = displayErrorMessage(error, type)
    override fun showProgressBar() = showProgress()
    override fun hideProgressBar() = hideProgress()
    override fun onSAMLVerify(response: SamlVerifyResponse, domain: String) = onSamlVerified(response, domain)
    override fun onTwoFA(url: String) = showTwoFactorPage(url)
    override fun onError(type: Int, msg: String) = showLoginError(type, msg)
    override fun isUserExist(exist: Boolean) = onAuthFinished(exist)
    override fun openInboxActivity() = navigateToHome()
    override fun openLoginActivity() = resetLoginState()
}
