/*
 * Error callback that only prints the stack trace of the throwable it receives.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterLogout6 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
