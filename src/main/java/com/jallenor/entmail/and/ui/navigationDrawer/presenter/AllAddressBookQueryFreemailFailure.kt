/*
 * Writes the stack trace of a failed freemail address book query to the debug log file, prefixed
 * with the presenter call path where it arose.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.utils.Logger

internal object AllAddressBookQueryFreemailFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME, "Navpresenter --> setupAppStartWithAllApis --> allAddressBookQueryFreemail --> ${error.stackTraceToString()}"
        )
    }
}
