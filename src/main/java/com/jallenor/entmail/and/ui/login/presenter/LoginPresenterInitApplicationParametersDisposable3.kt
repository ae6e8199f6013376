/*
 * Error callback for the application-parameter initialisation chain that writes a fixed
 * screen-freeze entry to the debug log file and then prints the stack trace.
 */
package com.jallenor.entmail.and.ui.login.presenter

import com.jallenor.entmail.and.utils.Logger

internal object LoginPresenterInitApplicationParametersDisposable3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "debug_screen_freeze----initApplicationParameters error"
        )
        error.printStackTrace()
    }
}
