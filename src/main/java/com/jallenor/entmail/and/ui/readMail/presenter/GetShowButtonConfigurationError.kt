/*
 * Error handler for loading the button configuration; it only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object GetShowButtonConfigurationError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
