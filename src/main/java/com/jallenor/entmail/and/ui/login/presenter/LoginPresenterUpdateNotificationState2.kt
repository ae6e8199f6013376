/*
 * Handles an error by printing its stack trace and nothing else.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterUpdateNotificationState2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
