/*
 * Error callback that prints the stack trace of the failure and does nothing more.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterGetCookieListForCookieMap3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
