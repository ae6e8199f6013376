/*
 * Handles an error by printing its stack trace, without rethrowing it.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterSearchUser4 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
