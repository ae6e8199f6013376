/*
 * Error callback for the SSO parameter flow that writes a fixed screen-freeze entry to the debug
 * log file and then prints the stack trace.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.utils.Logger

internal object LoginPresenterInitParametersFromSso4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "debug_screen_freeze----initParametersFromSSO onError----"
        )
        e.printStackTrace()
    }
}
