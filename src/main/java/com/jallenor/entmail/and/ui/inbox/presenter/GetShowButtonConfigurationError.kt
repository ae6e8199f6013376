/*
 * Handles a failed button-configuration load only by printing the stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object GetShowButtonConfigurationError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
