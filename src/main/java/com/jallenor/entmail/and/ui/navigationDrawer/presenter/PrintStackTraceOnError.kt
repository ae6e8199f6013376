/*
 * Error handler that prints the stack trace of any throwable.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

object PrintStackTraceOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
