/*
 * Error callback whose single action is printing the failure's stack trace.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterOnAppUpgrade12 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
