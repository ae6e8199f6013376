/*
 * Logs a start-up setup failure's stack trace to the debug log file and also prints it to standard
 * error.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.utils.Logger

internal object SetupAppStartFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"Navpresenter --> setupAppStartWithAllApis error --> ${error.stackTraceToString()}")
        error.printStackTrace()
    }
}
