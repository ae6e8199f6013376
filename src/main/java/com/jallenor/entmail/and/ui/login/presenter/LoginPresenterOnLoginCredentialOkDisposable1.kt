/*
 * Success callback for a login response, which returns immediately without reading the response.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.network.response.login.LoginResponse

internal object LoginPresenterOnLoginCredentialOkDisposable1 : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
    }
}
