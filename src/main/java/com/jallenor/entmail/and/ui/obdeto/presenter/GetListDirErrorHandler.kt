/*
 * Error callback for directory listing that only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

internal object GetListDirErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
