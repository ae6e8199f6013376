/*
 * Error callback whose single action is printing the received throwable's stack trace.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterGetCookieList3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
