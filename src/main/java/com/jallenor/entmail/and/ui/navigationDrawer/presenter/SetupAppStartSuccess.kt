/*
 * Logs a fixed success line to the debug log file when setup finishes; the contact list passed in
 * is never read.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.database.table.ContactData
import com.jallenor.entmail.and.utils.Logger

internal object SetupAppStartSuccess : (List<ContactData>) -> Unit {
    override fun invoke(list: List<ContactData>) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,"Navpresenter --> setupAppStartWithAllApis --> success")
    }
}
