/*
 * Writes the full stack trace of a failed address book query to the debug log file, tagged with
 * the presenter call path.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.utils.Logger

internal object AllAddressBookQueryFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"Navpresenter --> setupAppStartWithAllApis --> allAddressBookQuery --> ${error.stackTraceToString()}")
    }
}
