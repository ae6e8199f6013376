/*
 * Success callback for a list of stored login cookie rows, which returns without acting on the
 * list.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.data.database.table.LoginCookiesData

internal object LoginPresenterGetCookieList1 : (List<LoginCookiesData>) -> Unit {
    override fun invoke(list: List<LoginCookiesData>) {

    }
}
