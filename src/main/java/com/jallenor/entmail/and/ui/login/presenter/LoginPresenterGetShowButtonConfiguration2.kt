/*
 * Error callback whose single action is printing the failure's stack trace.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterGetShowButtonConfiguration2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
