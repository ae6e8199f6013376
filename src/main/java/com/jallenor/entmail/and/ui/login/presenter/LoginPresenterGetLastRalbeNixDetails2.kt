/*
 * Error callback that only prints the stack trace of the throwable passed in.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterGetLastRalbeNixDetails2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
