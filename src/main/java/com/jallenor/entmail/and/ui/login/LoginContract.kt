package com.jallenor.entmail.and.ui.login

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.login.LoginResponse
import com.jallenor.entmail.and.data.network.response.saml.SamlVerifyResponse
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

/**
 * Sign-in: the view callbacks LoginPresenter makes and the requests it takes. Error types are the
 * TYPE_ERROR_* constants of LoginPresenter; for a credential error 0 is the email field and 1 the
 * password field.
 */
interface LoginContract {
    interface View : BaseView<Presenter> {
        fun setLoginCredentialError(error: String?, type: Int)
        fun showProgressBar()
        fun hideProgressBar()
        fun onSAMLVerify(response: SamlVerifyResponse, domain: String)
        fun onTwoFA(url: String)
        fun onError(type: Int, msg: String)
        fun showUpdateDialog(response: LoginResponse, hideNegativeButton: Boolean)
        fun isUserExist(exist: Boolean)
        fun openInboxActivity()
        fun openLoginActivity()
    }

    interface Presenter : BasePresenter<View> {
        fun validateCredentials(email: String, password: String): Boolean
        fun onLoginCredentialOk(email: String, password: String)
        fun onLoginCredentialError(error: String, type: Int)
        fun onLoginSuccess()
        fun onLoginError(error: String)
        fun initApplicationParameters()
        fun onFetchMailFromServerSuccess(mailList: MutableList<MailItemData>)
        fun onFetchMailFromServerFail()
    }
}
