/*
 * Error callback that prints the throwable's stack trace and nothing else.
 */
package com.jallenor.entmail.and.ui.login.presenter

internal object LoginPresenterGetSignature2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
