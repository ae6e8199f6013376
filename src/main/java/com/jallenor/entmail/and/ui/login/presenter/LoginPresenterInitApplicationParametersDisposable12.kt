/*
 * Passes the cookie list through unchanged inside a Maybe, and first calls the presenter's
 * show-button configuration load as a side effect.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginCookiesData

import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal class LoginPresenterInitApplicationParametersDisposable12(private val presenter: LoginPresenter) :
    (List<LoginCookiesData>) -> MaybeSource<out List<LoginCookiesData>> {
    override fun invoke(cookies: List<LoginCookiesData>): MaybeSource<out List<LoginCookiesData>> {
        presenter.getShowButtonConfiguration()
        return Maybe.just(cookies)

    }
}
