/*
 * Error callback for button configuration that only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

internal object ShowButtonConfigurationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
