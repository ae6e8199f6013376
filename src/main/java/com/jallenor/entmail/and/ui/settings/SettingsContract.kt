/*
 * Declares the settings screen contract: the presenter accepts password change and validation
 * requests, and the view exposes callbacks for profile edits, password outcomes, password rules,
 * and signature loading and updates.
 */
package com.jallenor.entmail.and.ui.settings

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.network.response.profileInfo.ProfileInfoResponse
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

interface SettingsContract {
    interface View : BaseView<Presenter> {
        fun onProfileDetailChangeFail(msg: String)
        fun onProfileDetailChangeSuccess()
        fun onPasswordInvalid(msg: String)
        fun onSignatureLoad(composeMailConfigData: ComposeMailConfigData)
        fun onUpdateSignature(isSuccess: Boolean)
        fun openPasswordInfo(response: ProfileInfoResponse)
        fun onChangePasswordFailed(msg: String)
        fun onChangePasswordSuccess(msg: String)
        fun onGetPasswordRules(rules: List<String>, success: Boolean)
    }

    interface Presenter: BasePresenter<View> {
        /**
         * All four inputs are plain strings; the interface itself sets no rule on matching,
         * emptiness or order of checks.
         */
        fun changePassword(passwd: String, confirmPasswd: String, oldPassword: String, imageText: String)
        fun validatePassword(passwd: String)
    }
}
