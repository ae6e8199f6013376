/*
 * Error callback that only prints the stack trace and reports nothing further.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

internal object FetchCompliantFormatErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
