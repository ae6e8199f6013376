package com.jallenor.entmail.and.ui.navigationDrawer.presenter

/**
 * Prints the trace and swallows the error.
 */
object DeleteAllNotificationErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
